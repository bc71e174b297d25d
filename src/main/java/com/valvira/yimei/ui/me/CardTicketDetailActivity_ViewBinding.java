/*
 * Binds the nine view fields of CardTicketDetailActivity to views found by id, and clears them
 * again on unbind. The one-argument constructor searches the activity's window; the two-argument
 * one does the lookups under any root it is given. Either way, binding must happen after the
 * activity's content has been set. Each instance can be unbound only once.
 */
package com.valvira.yimei.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CardTicketDetailActivity_ViewBinding implements Unbinder {
  private CardTicketDetailActivity target;

  @UiThread
  public CardTicketDetailActivity_ViewBinding(CardTicketDetailActivity target) {
    // The window's decor view is the search root, so each id below only has to exist somewhere in
    // the activity's whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardTicketDetailActivity_ViewBinding(CardTicketDetailActivity target, View source) {
    this.target = target;

    // Every lookup is required and type-checked. A missing id, or a view of another class, makes
    // Utils.findRequiredViewAsType throw with the quoted field name in its message. Layout ids and
    // field types therefore have to change together.
    target.cardTicketDetailGoodsName = Utils.findRequiredViewAsType(source, R.id.card_ticket_detail_goods_name, "field 'cardTicketDetailGoodsName'", TextView.class);
    target.cardTicketDetailInstitutionName = Utils.findRequiredViewAsType(source, R.id.card_ticket_detail_institution_name, "field 'cardTicketDetailInstitutionName'", TextView.class);
    target.cardTicketDetailCode = Utils.findRequiredViewAsType(source, R.id.card_ticket_detail_code, "field 'cardTicketDetailCode'", ImageView.class);
    target.cardTicketDetailDate = Utils.findRequiredViewAsType(source, R.id.card_ticket_detail_date, "field 'cardTicketDetailDate'", TextView.class);
    target.cardTicketDetailHintView = Utils.findRequiredViewAsType(source, R.id.card_ticket_detail_hint_view, "field 'cardTicketDetailHintView'", TextView.class);
    target.cardTicketDetailContact = Utils.findRequiredViewAsType(source, R.id.card_ticket_detail_contact, "field 'cardTicketDetailContact'", AutoLinearLayout.class);
    target.cardTicketDetailPhone = Utils.findRequiredViewAsType(source, R.id.card_ticket_detail_phone, "field 'cardTicketDetailPhone'", AutoLinearLayout.class);
    target.cardTicketDetailStateView = Utils.findRequiredViewAsType(source, R.id.card_ticket_detail_state_view, "field 'cardTicketDetailStateView'", AutoLinearLayout.class);
    target.ticketBg = Utils.findRequiredViewAsType(source, R.id.ticket_bg, "field 'ticketBg'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardTicketDetailActivity target = this.target;
    // The stored target is dropped before any field is cleared, so a second unbind finds null and
    // fails with IllegalStateException rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, each view field on the activity is null, and any code that touches them once
    // unbound will see null.
    target.cardTicketDetailGoodsName = null;
    target.cardTicketDetailInstitutionName = null;
    target.cardTicketDetailCode = null;
    target.cardTicketDetailDate = null;
    target.cardTicketDetailHintView = null;
    target.cardTicketDetailContact = null;
    target.cardTicketDetailPhone = null;
    target.cardTicketDetailStateView = null;
    target.ticketBg = null;
  }
}
