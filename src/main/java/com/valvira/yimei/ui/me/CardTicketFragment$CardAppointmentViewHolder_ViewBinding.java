/*
 * Connects a CardAppointmentViewHolder to the views of one appointment ticket row. The constructor
 * looks up ten views by id inside the row's root view and stores each in the matching holder
 * field. unbind later clears those fields and the stored holder, so a binding can be undone only
 * once.
 */
package com.valvira.yimei.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class CardTicketFragment$CardAppointmentViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled, kept only so unbind can reach it again; unbind sets it to null to
   * mark the binding as cleared.
   */
  private CardTicketFragment.CardAppointmentViewHolder target;

  @UiThread
  public CardTicketFragment$CardAppointmentViewHolder_ViewBinding(CardTicketFragment.CardAppointmentViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class, and the quoted field name appears in that message. A row layout missing any of
    // these ten ids therefore fails when the holder is built, not later when it is bound.
    target.itemAppointmentMoneyLeftBg = Utils.findRequiredViewAsType(source, R.id.item_appointment_money_left_bg, "field 'itemAppointmentMoneyLeftBg'", AutoRelativeLayout.class);
    target.itemAppointmentTvName = Utils.findRequiredViewAsType(source, R.id.item_appointment_tv_name, "field 'itemAppointmentTvName'", TextView.class);
    target.itemAppointmentTvClass = Utils.findRequiredViewAsType(source, R.id.item_appointment_tv_class, "field 'itemAppointmentTvClass'", TextView.class);
    target.itemAppointmentTvMoney = Utils.findRequiredViewAsType(source, R.id.item_appointment_tv_money, "field 'itemAppointmentTvMoney'", TextView.class);
    target.itemAppointmentTvFullConsume = Utils.findRequiredViewAsType(source, R.id.item_appointment_tv_fullConsume, "field 'itemAppointmentTvFullConsume'", TextView.class);
    target.itemAppointmentTvLeft = Utils.findRequiredViewAsType(source, R.id.item_appointment_tv_left, "field 'itemAppointmentTvLeft'", TextView.class);
    target.itemAppointmentTvTime = Utils.findRequiredViewAsType(source, R.id.item_appointment_tv_time, "field 'itemAppointmentTvTime'", TextView.class);
    target.itemAppointmentTypeNormal = Utils.findRequiredViewAsType(source, R.id.item_appointment_type_normal, "field 'itemAppointmentTypeNormal'", AutoRelativeLayout.class);
    target.itemAppointmentTvBtn = Utils.findRequiredViewAsType(source, R.id.item_appointment_tv_btn, "field 'itemAppointmentTvBtn'", TextView.class);
    target.itemAppointmentTvMoneySymbol = Utils.findRequiredViewAsType(source, R.id.item_appointment_tv_moneySymbol, "field 'itemAppointmentTvMoneySymbol'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardTicketFragment.CardAppointmentViewHolder target = this.target;
    // A second call finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer keeps the row's views reachable through its fields.
    target.itemAppointmentMoneyLeftBg = null;
    target.itemAppointmentTvName = null;
    target.itemAppointmentTvClass = null;
    target.itemAppointmentTvMoney = null;
    target.itemAppointmentTvFullConsume = null;
    target.itemAppointmentTvLeft = null;
    target.itemAppointmentTvTime = null;
    target.itemAppointmentTypeNormal = null;
    target.itemAppointmentTvBtn = null;
    target.itemAppointmentTvMoneySymbol = null;
  }
}
