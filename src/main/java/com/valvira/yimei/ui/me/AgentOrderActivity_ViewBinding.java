/*
 * Binds AgentOrderActivity's tab layout and view pager to their views by id, each lookup required
 * and type-checked, searching the window decor view by default. unbind clears both fields and
 * throws if it is called a second time.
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

public class AgentOrderActivity_ViewBinding implements Unbinder {
  private AgentOrderActivity target;

  @UiThread
  public AgentOrderActivity_ViewBinding(AgentOrderActivity target) {
    // Searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentOrderActivity_ViewBinding(AgentOrderActivity target, View source) {
    this.target = target;

    target.orderContentXTablayout = Utils.findRequiredViewAsType(source, R.id.order_content_xTablayout, "field 'orderContentXTablayout'", XTabLayout.class);
    target.orderContentViewPager = Utils.findRequiredViewAsType(source, R.id.order_content_view_pager, "field 'orderContentViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderContentXTablayout = null;
    target.orderContentViewPager = null;
  }
}
