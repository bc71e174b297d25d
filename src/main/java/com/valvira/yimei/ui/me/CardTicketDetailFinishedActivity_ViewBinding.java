/*
 * Finds the three text views of CardTicketDetailFinishedActivity by id and stores them in its
 * fields, then nulls them on unbind. The one-argument constructor searches the window's decor
 * view, so it must run after the content view is set. unbind works once per instance.
 */
package com.valvira.yimei.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;

public class CardTicketDetailFinishedActivity_ViewBinding implements Unbinder {
  private CardTicketDetailFinishedActivity target;

  @UiThread
  public CardTicketDetailFinishedActivity_ViewBinding(CardTicketDetailFinishedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardTicketDetailFinishedActivity_ViewBinding(CardTicketDetailFinishedActivity target,
      View source) {
    this.target = target;

    // Each view is required and checked against TextView. A layout without one of these ids fails
    // here with an exception naming the field.
    target.vipTicketDetailGoodsName = Utils.findRequiredViewAsType(source, R.id.vip_ticket_detail_goods_name, "field 'vipTicketDetailGoodsName'", TextView.class);
    target.vipTicketDetailInstitutionName = Utils.findRequiredViewAsType(source, R.id.vip_ticket_detail_institution_name, "field 'vipTicketDetailInstitutionName'", TextView.class);
    target.vipTicketDetailDate = Utils.findRequiredViewAsType(source, R.id.vip_ticket_detail_date, "field 'vipTicketDetailDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardTicketDetailFinishedActivity target = this.target;
    // A repeat unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipTicketDetailGoodsName = null;
    target.vipTicketDetailInstitutionName = null;
    target.vipTicketDetailDate = null;
  }
}
