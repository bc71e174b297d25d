/*
 * Connects the three @BindView text fields of VipTicketDetailFinishedActivity to their views and
 * clears them on unbind. The one-argument constructor searches the activity's decor view; the
 * other searches a given root. The ids match those of the detail layout, but each activity binds
 * only inside its own layout.
 */
package com.valvira.yimei.ui.flower;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;

public class VipTicketDetailFinishedActivity_ViewBinding implements Unbinder {
  private VipTicketDetailFinishedActivity target;

  @UiThread
  public VipTicketDetailFinishedActivity_ViewBinding(VipTicketDetailFinishedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipTicketDetailFinishedActivity_ViewBinding(VipTicketDetailFinishedActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws at bind time, naming the field.
    target.vipTicketDetailGoodsName = Utils.findRequiredViewAsType(source, R.id.vip_ticket_detail_goods_name, "field 'vipTicketDetailGoodsName'", TextView.class);
    target.vipTicketDetailInstitutionName = Utils.findRequiredViewAsType(source, R.id.vip_ticket_detail_institution_name, "field 'vipTicketDetailInstitutionName'", TextView.class);
    target.vipTicketDetailDate = Utils.findRequiredViewAsType(source, R.id.vip_ticket_detail_date, "field 'vipTicketDetailDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipTicketDetailFinishedActivity target = this.target;
    // Unbinding twice throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipTicketDetailGoodsName = null;
    target.vipTicketDetailInstitutionName = null;
    target.vipTicketDetailDate = null;
  }
}
