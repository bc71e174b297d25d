/*
 * Binds MallProjectActivity's annotated view fields. The one-argument constructor searches the
 * window's decor view; the two-argument one looks each id up in the given view and casts it to the
 * field's type. unbind sets every bound field back to null and refuses a second call.
 */
package com.valvira.yimei.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.valvira.yimei.libs.flowlayout.TagFlowLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class MallProjectActivity_ViewBinding implements Unbinder {
  private MallProjectActivity target;

  @UiThread
  public MallProjectActivity_ViewBinding(MallProjectActivity target) {
    // Uses the whole window as the search root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallProjectActivity_ViewBinding(MallProjectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has another type.
    target.mallProjectAppBar = Utils.findRequiredViewAsType(source, R.id.mall_project_app_bar, "field 'mallProjectAppBar'", AppBarLayout.class);
    target.mallProjectChildLayout = Utils.findRequiredViewAsType(source, R.id.mall_project_child_layout, "field 'mallProjectChildLayout'", TagFlowLayout.class);
    target.mallProjectHeaderView = Utils.findRequiredViewAsType(source, R.id.mall_project_header_view, "field 'mallProjectHeaderView'", AutoLinearLayout.class);
    target.mallProjectHeaderContentView = Utils.findRequiredViewAsType(source, R.id.mall_project_header_content_view, "field 'mallProjectHeaderContentView'", AutoLinearLayout.class);
    target.mallProjectNameLabel = Utils.findRequiredViewAsType(source, R.id.mall_project_name_label, "field 'mallProjectNameLabel'", TextView.class);
    target.mallProjectNeedRefreshTv = Utils.findRequiredViewAsType(source, R.id.mall_project_need_refresh_tv, "field 'mallProjectNeedRefreshTv'", TextView.class);
    target.mallProjectContentContainer = Utils.findRequiredViewAsType(source, R.id.mall_project_content_container, "field 'mallProjectContentContainer'", FrameLayout.class);
    // These two fields are plain View, so they are found without a type check.
    target.mallProjectHeaderLine = Utils.findRequiredView(source, R.id.mall_project_header_line, "field 'mallProjectHeaderLine'");
    target.mallProjectHeaderDiver = Utils.findRequiredView(source, R.id.mall_project_header_diver, "field 'mallProjectHeaderDiver'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallProjectActivity target = this.target;
    // Clearing target first makes any later call fail here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mallProjectAppBar = null;
    target.mallProjectChildLayout = null;
    target.mallProjectHeaderView = null;
    target.mallProjectHeaderContentView = null;
    target.mallProjectNameLabel = null;
    target.mallProjectNeedRefreshTv = null;
    target.mallProjectContentContainer = null;
    target.mallProjectHeaderLine = null;
    target.mallProjectHeaderDiver = null;
    target.titleBar = null;
  }
}
