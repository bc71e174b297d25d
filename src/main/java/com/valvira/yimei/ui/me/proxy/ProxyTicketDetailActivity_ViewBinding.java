/*
 * Connects the detail activity's view fields to views in its layout and releases them again. The
 * one-argument constructor uses the window's decor view as the root, and the second constructor
 * looks up each id there. unbind clears the links; it may run only once per binding.
 */
package com.valvira.yimei.ui.me.proxy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ProxyTicketDetailActivity_ViewBinding implements Unbinder {
  private ProxyTicketDetailActivity target;

  @UiThread
  public ProxyTicketDetailActivity_ViewBinding(ProxyTicketDetailActivity target) {
    // Searches the whole window, so every id must exist in the inflated layout before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProxyTicketDetailActivity_ViewBinding(ProxyTicketDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different type. The
    // string names the field in that error message. All thirteen fields are assigned here.
    target.proxyTicketDetailGoodsName = Utils.findRequiredViewAsType(source, R.id.proxy_ticket_detail_goods_name, "field 'proxyTicketDetailGoodsName'", TextView.class);
    target.proxyTicketDetailInstitutionName = Utils.findRequiredViewAsType(source, R.id.proxy_ticket_detail_institution_name, "field 'proxyTicketDetailInstitutionName'", TextView.class);
    target.proxyTicketDetailPrice = Utils.findRequiredViewAsType(source, R.id.proxy_ticket_detail_price, "field 'proxyTicketDetailPrice'", TextView.class);
    target.proxyTicketDetailNumber = Utils.findRequiredViewAsType(source, R.id.proxy_ticket_detail_number, "field 'proxyTicketDetailNumber'", TextView.class);
    target.proxyTicketDetailDate = Utils.findRequiredViewAsType(source, R.id.proxy_ticket_detail_date, "field 'proxyTicketDetailDate'", TextView.class);
    target.proxyTicketDetailSource = Utils.findRequiredViewAsType(source, R.id.proxy_ticket_detail_source, "field 'proxyTicketDetailSource'", TextView.class);
    target.proxyTicketDetailAvatar = Utils.findRequiredViewAsType(source, R.id.proxy_ticket_detail_avatar, "field 'proxyTicketDetailAvatar'", ImageView.class);
    target.proxyTicketDetailUserName = Utils.findRequiredViewAsType(source, R.id.proxy_ticket_detail_user_name, "field 'proxyTicketDetailUserName'", TextView.class);
    target.proxyTicketDetailContact = Utils.findRequiredViewAsType(source, R.id.proxy_ticket_detail_contact, "field 'proxyTicketDetailContact'", AutoLinearLayout.class);
    target.proxyTicketDetailPhone = Utils.findRequiredViewAsType(source, R.id.proxy_ticket_detail_phone, "field 'proxyTicketDetailPhone'", AutoLinearLayout.class);
    target.proxyTicketDetailAppointDate = Utils.findRequiredViewAsType(source, R.id.proxy_ticket_detail_appoint_date, "field 'proxyTicketDetailAppointDate'", TextView.class);
    target.proxyTicketDetailAppointItem = Utils.findRequiredViewAsType(source, R.id.proxy_ticket_detail_appoint_item, "field 'proxyTicketDetailAppointItem'", AutoLinearLayout.class);
    target.ticketBg = Utils.findRequiredViewAsType(source, R.id.ticket_bg, "field 'ticketBg'", AutoLinearLayout.class);
  }

  /**
   * Subclasses overriding unbind must call this method through super.
   */
  @CallSuper
  @Override
  public void unbind() {
    // The target is read and cleared before the fields are nulled, so a second call finds null and
    // throws. That makes double unbinding fail loudly instead of passing silently.
    ProxyTicketDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the references to views, so they are not held after the screen is
    // torn down.
    target.proxyTicketDetailGoodsName = null;
    target.proxyTicketDetailInstitutionName = null;
    target.proxyTicketDetailPrice = null;
    target.proxyTicketDetailNumber = null;
    target.proxyTicketDetailDate = null;
    target.proxyTicketDetailSource = null;
    target.proxyTicketDetailAvatar = null;
    target.proxyTicketDetailUserName = null;
    target.proxyTicketDetailContact = null;
    target.proxyTicketDetailPhone = null;
    target.proxyTicketDetailAppointDate = null;
    target.proxyTicketDetailAppointItem = null;
    target.ticketBg = null;
  }
}
