/*
 * ButterKnife binding for MyFollowsListActivity: it looks up the back icon, the XTabLayout and the
 * ViewPager under the given root, by default the window's decor view, and casts each to its field
 * type. unbind nulls all three fields.
 */
package com.valvira.yimei.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.valvira.yimei.R;

public class MyFollowsListActivity_ViewBinding implements Unbinder {
  private MyFollowsListActivity target;

  @UiThread
  public MyFollowsListActivity_ViewBinding(MyFollowsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFollowsListActivity_ViewBinding(MyFollowsListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if an id is missing from the layout or the
    // view has a different type.
    target.headerXtabLayoutIconBack = Utils.findRequiredViewAsType(source, R.id.header_xtab_layout_icon_back, "field 'headerXtabLayoutIconBack'", ImageView.class);
    target.headerXtabLayoutXTablayout = Utils.findRequiredViewAsType(source, R.id.header_xtab_layout_xTablayout, "field 'headerXtabLayoutXTablayout'", XTabLayout.class);
    target.myFollowsListViewPager = Utils.findRequiredViewAsType(source, R.id.my_follows_list_view_pager, "field 'myFollowsListViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFollowsListActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerXtabLayoutIconBack = null;
    target.headerXtabLayoutXTablayout = null;
    target.myFollowsListViewPager = null;
  }
}
