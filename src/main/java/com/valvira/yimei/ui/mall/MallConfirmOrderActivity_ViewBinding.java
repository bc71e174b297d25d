/*
 * Finds the order page's goods list, points, phone, both pay labels and submit button by id,
 * stores them in the activity's fields, and clears them on unbind. Every lookup is required, so
 * the content view must be inflated before binding.
 */
package com.valvira.yimei.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;

public class MallConfirmOrderActivity_ViewBinding implements Unbinder {
  private MallConfirmOrderActivity target;

  /**
   * Searches from the window's decor view, which holds the whole activity hierarchy, header
   * included.
   */
  @UiThread
  public MallConfirmOrderActivity_ViewBinding(MallConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallConfirmOrderActivity_ViewBinding(MallConfirmOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field when the id is missing or the
    // view is of another class.
    target.orderMallRecycler = Utils.findRequiredViewAsType(source, R.id.order_mall_recycler, "field 'orderMallRecycler'", RecyclerView.class);
    target.orderMallIntegral = Utils.findRequiredViewAsType(source, R.id.order_mall_integral, "field 'orderMallIntegral'", TextView.class);
    target.orderMallPhone = Utils.findRequiredViewAsType(source, R.id.order_mall_phone, "field 'orderMallPhone'", TextView.class);
    target.viewOrderMallOnlinePay = Utils.findRequiredViewAsType(source, R.id.view_order_mall_online_pay, "field 'viewOrderMallOnlinePay'", TextView.class);
    target.viewOrderMallShopPay = Utils.findRequiredViewAsType(source, R.id.view_order_mall_shop_pay, "field 'viewOrderMallShopPay'", TextView.class);
    target.viewOrderMallImmediatelyBt = Utils.findRequiredViewAsType(source, R.id.view_order_mall_immediately_bt, "field 'viewOrderMallImmediatelyBt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw rather than run again.
    MallConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the activity's view fields are null, so any code that touches them after unbind
    // fails, for example the pay-label setters.
    target.orderMallRecycler = null;
    target.orderMallIntegral = null;
    target.orderMallPhone = null;
    target.viewOrderMallOnlinePay = null;
    target.viewOrderMallShopPay = null;
    target.viewOrderMallImmediatelyBt = null;
  }
}
