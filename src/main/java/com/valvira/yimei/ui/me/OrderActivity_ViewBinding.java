/*
 * Binds the order screen's tab bar and view pager into the activity's fields. unbind clears its
 * own reference before nulling both fields, so a second unbind throws.
 */
package com.valvira.yimei.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.valvira.yimei.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Looks the views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    // Both views are required. A missing id or a different view class throws during binding rather
    // than later.
    target.orderContentXTablayout = Utils.findRequiredViewAsType(source, R.id.order_content_xTablayout, "field 'orderContentXTablayout'", XTabLayout.class);
    target.orderContentViewPager = Utils.findRequiredViewAsType(source, R.id.order_content_view_pager, "field 'orderContentViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // Guards against a repeated unbind once the reference has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderContentXTablayout = null;
    target.orderContentViewPager = null;
  }
}
