/*
 * Wires the activity's tab layout and pager fields by looking them up by id, either in the
 * window's decor view or in a given root. unbind clears both fields and may run only once.
 */
package com.valvira.yimei.ui.flower;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.valvira.yimei.R;

public class VipTicketListActivity_ViewBinding implements Unbinder {
  private VipTicketListActivity target;

  @UiThread
  public VipTicketListActivity_ViewBinding(VipTicketListActivity target) {
    // Delegates to the two-argument constructor with the decor view as the search root, so the
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipTicketListActivity_ViewBinding(VipTicketListActivity target, View source) {
    this.target = target;

    // Butterknife's required lookup throws when the id is absent or the view is not the named
    // type, naming the field in the message.
    target.vipTicketXTablayout = Utils.findRequiredViewAsType(source, R.id.vip_ticket_xTablayout, "field 'vipTicketXTablayout'", XTabLayout.class);
    target.vipTicketViewPager = Utils.findRequiredViewAsType(source, R.id.vip_ticket_view_pager, "field 'vipTicketViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipTicketListActivity target = this.target;
    // A second unbind finds the target already nulled and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipTicketXTablayout = null;
    target.vipTicketViewPager = null;
  }
}
