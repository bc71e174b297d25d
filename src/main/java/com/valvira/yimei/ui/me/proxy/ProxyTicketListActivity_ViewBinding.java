/*
 * Connects the list activity's tab layout and view pager fields to views found by id, and clears
 * them on unbind. The one-argument constructor searches the window's decor view.
 */
package com.valvira.yimei.ui.me.proxy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.valvira.yimei.R;

public class ProxyTicketListActivity_ViewBinding implements Unbinder {
  private ProxyTicketListActivity target;

  @UiThread
  public ProxyTicketListActivity_ViewBinding(ProxyTicketListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProxyTicketListActivity_ViewBinding(ProxyTicketListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.proxyTicketXTablayout = Utils.findRequiredViewAsType(source, R.id.proxy_ticket_xTablayout, "field 'proxyTicketXTablayout'", XTabLayout.class);
    target.proxyTicketViewPager = Utils.findRequiredViewAsType(source, R.id.proxy_ticket_view_pager, "field 'proxyTicketViewPager'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Clearing the target first makes a second unbind throw instead of passing silently.
    ProxyTicketListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proxyTicketXTablayout = null;
    target.proxyTicketViewPager = null;
  }
}
