/*
 * Binds each annotated view field of WikiHomeActivity by looking its id up under a root view with
 * a type check, and clears those fields again on unbind. The one-argument constructor uses the
 * window's decor view as that root.
 */
package com.valvira.yimei.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.zhy.autolayout.AutoLinearLayout;

public class WikiHomeActivity_ViewBinding implements Unbinder {
  private WikiHomeActivity target;

  @UiThread
  public WikiHomeActivity_ViewBinding(WikiHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WikiHomeActivity_ViewBinding(WikiHomeActivity target, View source) {
    this.target = target;


    // Each lookup fails, naming the quoted field, when the id is missing or the view has another
    // type, so the layout in use must contain all seven ids.
    target.wikiHomeTopViewPage = Utils.findRequiredViewAsType(source, R.id.wiki_home_top_view_page, "field 'wikiHomeTopViewPage'", ViewPager.class);
    target.wikiHomeViewPagerBottomLayout = Utils.findRequiredViewAsType(source, R.id.wiki_home_view_pager_bottom_layout, "field 'wikiHomeViewPagerBottomLayout'", AutoLinearLayout.class);
    target.wikiHomeRv1 = Utils.findRequiredViewAsType(source, R.id.wiki_home_rv1, "field 'wikiHomeRv1'", RecyclerView.class);
    target.leftBar = Utils.findRequiredViewAsType(source, R.id.left_bar, "field 'leftBar'", ImageView.class);
    target.wikiHomeSearchEdt = Utils.findRequiredViewAsType(source, R.id.wiki_home_search_edt, "field 'wikiHomeSearchEdt'", EditText.class);
    target.wikiHomeSearchList = Utils.findRequiredViewAsType(source, R.id.wiki_home_search_list, "field 'wikiHomeSearchList'", RecyclerView.class);
    target.wikiHomeContentView = Utils.findRequiredViewAsType(source, R.id.wiki_home_content_view, "field 'wikiHomeContentView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WikiHomeActivity target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Nulling the fields lets the activity drop its view references once bindings are cleared.
    target.wikiHomeTopViewPage = null;
    target.wikiHomeViewPagerBottomLayout = null;
    target.wikiHomeRv1 = null;
    target.leftBar = null;
    target.wikiHomeSearchEdt = null;
    target.wikiHomeSearchList = null;
    target.wikiHomeContentView = null;
  }
}
