/*
 * Binds the dialog's message text, its two button texts, a flower layout and a ticket list to
 * fields of an AlertSellTicketConfirmDialog, using the view ids in the given source view. The
 * constructor fills all five fields at once and unbind later nulls them, so the binding runs one
 * bind followed by at most one unbind.
 */
package com.valvira.yimei.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.zhy.autolayout.AutoLinearLayout;

public class AlertSellTicketConfirmDialog_ViewBinding implements Unbinder {
  private AlertSellTicketConfirmDialog target;

  @UiThread
  public AlertSellTicketConfirmDialog_ViewBinding(AlertSellTicketConfirmDialog target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent from source or the view is not of the
    // requested class, and the quoted field name goes into that error message.
    target.viewTvMsg = Utils.findRequiredViewAsType(source, R.id.view_tv_msg, "field 'viewTvMsg'", TextView.class);
    target.viewBtnLeft = Utils.findRequiredViewAsType(source, R.id.view_btn_left, "field 'viewBtnLeft'", TextView.class);
    target.viewBtnRight = Utils.findRequiredViewAsType(source, R.id.view_btn_right, "field 'viewBtnRight'", TextView.class);
    target.viewFlowerLiLayout = Utils.findRequiredViewAsType(source, R.id.view_flower_li_layout, "field 'viewFlowerLiLayout'", AutoLinearLayout.class);
    target.alertSellTicketList = Utils.findRequiredViewAsType(source, R.id.alert_sell_ticket_list, "field 'alertSellTicketList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertSellTicketConfirmDialog target = this.target;
    // A second unbind call throws here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped before its fields are cleared, so even this first call leaves the binder
    // unusable for later unbinds.
    this.target = null;

    target.viewTvMsg = null;
    target.viewBtnLeft = null;
    target.viewBtnRight = null;
    target.viewFlowerLiLayout = null;
    target.alertSellTicketList = null;
  }
}
