/*
 * Connects each view field of the adapter's ViewHolder to its child view in an inflated row and
 * clears those fields again. The constructor looks up every id under the given source view and
 * casts it to the field's type. unbind nulls the fields and the stored target, so it can run only
 * once per binding.
 */
package com.valvira.yimei.ui.flower.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class FlowerVipTicketAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FlowerVipTicketAdapter.ViewHolder target;

  @UiThread
  public FlowerVipTicketAdapter$ViewHolder_ViewBinding(FlowerVipTicketAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted field name is used in that error message.
    target.itemFlowerTicketName = Utils.findRequiredViewAsType(source, R.id.item_flower_ticket_name, "field 'itemFlowerTicketName'", TextView.class);
    target.itemFlowerTicketPrice = Utils.findRequiredViewAsType(source, R.id.item_flower_ticket_price, "field 'itemFlowerTicketPrice'", TextView.class);
    target.itemFlowerTicketTime = Utils.findRequiredViewAsType(source, R.id.item_flower_ticket_time, "field 'itemFlowerTicketTime'", TextView.class);
    target.itemFlowerTicketBtn = Utils.findRequiredViewAsType(source, R.id.item_flower_ticket_btn, "field 'itemFlowerTicketBtn'", ImageView.class);
    target.itemFlowerTicketNumber = Utils.findRequiredViewAsType(source, R.id.item_flower_ticket_number, "field 'itemFlowerTicketNumber'", TextView.class);
    target.itemFlowerTicketInstitutionName = Utils.findRequiredViewAsType(source, R.id.item_flower_ticket_institutionName, "field 'itemFlowerTicketInstitutionName'", TextView.class);
    target.itemFlowerTicketRelative = Utils.findRequiredViewAsType(source, R.id.item_flower_ticket_relative, "field 'itemFlowerTicketRelative'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowerVipTicketAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so the binding no longer holds the
    // row's views.
    this.target = null;

    target.itemFlowerTicketName = null;
    target.itemFlowerTicketPrice = null;
    target.itemFlowerTicketTime = null;
    target.itemFlowerTicketBtn = null;
    target.itemFlowerTicketNumber = null;
    target.itemFlowerTicketInstitutionName = null;
    target.itemFlowerTicketRelative = null;
  }
}
