/*
 * Fills the five annotated view fields of NewCommentDetailActivity by looking up their ids under a
 * source view, and sets them to null again on unbind. The one-argument constructor searches the
 * window's decor view. A view that is missing or of the wrong type makes findRequiredViewAsType
 * fail, with the field name in its message.
 */
package com.valvira.yimei.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.valvira.yimei.view.widget.SpringBackScrollView;
import com.zhy.autolayout.AutoLinearLayout;

public class NewCommentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings are already cleared.
   */
  private NewCommentDetailActivity target;

  @UiThread
  public NewCommentDetailActivity_ViewBinding(NewCommentDetailActivity target) {
    // The decor view covers the whole window, so ids from any included layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCommentDetailActivity_ViewBinding(NewCommentDetailActivity target, View source) {
    this.target = target;

    // The lookups run in the constructor, so the fields are set before the activity uses them.
    target.testRv = Utils.findRequiredViewAsType(source, R.id.test_rv, "field 'testRv'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", AutoLinearLayout.class);
    target.outScrollView = Utils.findRequiredViewAsType(source, R.id.out_scroll_view, "field 'outScrollView'", SpringBackScrollView.class);
    target.bannerTest = Utils.findRequiredViewAsType(source, R.id.banner_test, "field 'bannerTest'", ImageView.class);
    target.testViewPager = Utils.findRequiredViewAsType(source, R.id.test_view_pager, "field 'testViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCommentDetailActivity target = this.target;
    // Target is cleared before the fields, so a second unbind call throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.testRv = null;
    target.topBar = null;
    target.outScrollView = null;
    target.bannerTest = null;
    target.testViewPager = null;
  }
}
