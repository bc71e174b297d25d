/*
 * Connects the nine @BindView fields of VipTicketDetailActivity to views in its layout and clears
 * them again. The one-argument constructor searches the activity's decor view; the two-argument
 * one searches any given root. unbind may run once per binding, and the fields must not be touched
 * after it.
 */
package com.valvira.yimei.ui.flower;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.zhy.autolayout.AutoLinearLayout;

public class VipTicketDetailActivity_ViewBinding implements Unbinder {
  private VipTicketDetailActivity target;

  @UiThread
  public VipTicketDetailActivity_ViewBinding(VipTicketDetailActivity target) {
    // Uses the whole window as the search root, so the content layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipTicketDetailActivity_ViewBinding(VipTicketDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view has a
    // different type, naming the field in the message.
    target.vipTicketDetailGoodsName = Utils.findRequiredViewAsType(source, R.id.vip_ticket_detail_goods_name, "field 'vipTicketDetailGoodsName'", TextView.class);
    target.vipTicketDetailInstitutionName = Utils.findRequiredViewAsType(source, R.id.vip_ticket_detail_institution_name, "field 'vipTicketDetailInstitutionName'", TextView.class);
    target.vipTicketDetailCode = Utils.findRequiredViewAsType(source, R.id.vip_ticket_detail_code, "field 'vipTicketDetailCode'", ImageView.class);
    target.vipTicketDetailDate = Utils.findRequiredViewAsType(source, R.id.vip_ticket_detail_date, "field 'vipTicketDetailDate'", TextView.class);
    target.vipTicketDetailHintView = Utils.findRequiredViewAsType(source, R.id.vip_ticket_detail_hint_view, "field 'vipTicketDetailHintView'", TextView.class);
    target.ticketBg = Utils.findRequiredViewAsType(source, R.id.ticket_bg, "field 'ticketBg'", AutoLinearLayout.class);
    target.vipTicketDetailContact = Utils.findRequiredViewAsType(source, R.id.vip_ticket_detail_contact, "field 'vipTicketDetailContact'", AutoLinearLayout.class);
    target.vipTicketDetailPhone = Utils.findRequiredViewAsType(source, R.id.vip_ticket_detail_phone, "field 'vipTicketDetailPhone'", AutoLinearLayout.class);
    // The field name differs from its id, but the binding goes by id, so renaming either side must
    // keep this line in step.
    target.cardTicketDetailStateView = Utils.findRequiredViewAsType(source, R.id.vip_ticket_detail_state_view, "field 'cardTicketDetailStateView'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipTicketDetailActivity target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released with the activity.
    target.vipTicketDetailGoodsName = null;
    target.vipTicketDetailInstitutionName = null;
    target.vipTicketDetailCode = null;
    target.vipTicketDetailDate = null;
    target.vipTicketDetailHintView = null;
    target.ticketBg = null;
    target.vipTicketDetailContact = null;
    target.vipTicketDetailPhone = null;
    target.cardTicketDetailStateView = null;
  }
}
