/*
 * Wires the coupon adapter's row holder by finding five TextViews in the inflated row by id and
 * assigning them to the holder's fields. It is reached through ButterKnife.bind in the holder's
 * constructor, once per newly inflated row. unbind nulls the same five fields and throws if the
 * bindings were already cleared.
 */
package com.valvira.yimei.ui.flower.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;

public class FlowerCouponRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FlowerCouponRecyclerAdapter.ViewHolder target;

  @UiThread
  public FlowerCouponRecyclerAdapter$ViewHolder_ViewBinding(FlowerCouponRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks the id or the view is not a TextView, so
    // layout and field names must stay in step.
    target.itemFlowerCouponName = Utils.findRequiredViewAsType(source, R.id.item_flower_coupon_name, "field 'itemFlowerCouponName'", TextView.class);
    target.itemFlowerTicketPrice = Utils.findRequiredViewAsType(source, R.id.item_flower_ticket_price, "field 'itemFlowerTicketPrice'", TextView.class);
    target.itemFlowerCouponInstitutionName = Utils.findRequiredViewAsType(source, R.id.item_flower_coupon_institutionName, "field 'itemFlowerCouponInstitutionName'", TextView.class);
    target.itemFlowerCouponTime = Utils.findRequiredViewAsType(source, R.id.item_flower_coupon_time, "field 'itemFlowerCouponTime'", TextView.class);
    target.itemFlowerCouponNumber = Utils.findRequiredViewAsType(source, R.id.item_flower_coupon_number, "field 'itemFlowerCouponNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowerCouponRecyclerAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, after which the holder's fields would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemFlowerCouponName = null;
    target.itemFlowerTicketPrice = null;
    target.itemFlowerCouponInstitutionName = null;
    target.itemFlowerCouponTime = null;
    target.itemFlowerCouponNumber = null;
  }
}
