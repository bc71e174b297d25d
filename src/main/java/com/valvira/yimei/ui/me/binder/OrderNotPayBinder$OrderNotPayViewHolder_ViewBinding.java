/*
 * Links an OrderNotPayBinder row holder to the views of the item_ordernotpay layout, and clears
 * that link on request. The constructor resolves ten views by resource id under source and assigns
 * them to the holder's fields. unbind takes the holder back, nulls the same fields, and throws if
 * the bindings were already cleared.
 */
package com.valvira.yimei.ui.me.binder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.zhy.autolayout.AutoLinearLayout;

public class OrderNotPayBinder$OrderNotPayViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder that receives the views. It is set to null by unbind, and that null is how a second
   * unbind is detected.
   */
  private OrderNotPayBinder.OrderNotPayViewHolder target;

  /**
   * Runs on the UI thread. A view id that is missing, or a view of the wrong class, raises
   * IllegalStateException with the quoted field name in the message.
   */
  @UiThread
  public OrderNotPayBinder$OrderNotPayViewHolder_ViewBinding(
      OrderNotPayBinder.OrderNotPayViewHolder target, View source) {
    this.target = target;

    target.itemOrderNotPayLi = Utils.findRequiredViewAsType(source, R.id.item_order_not_pay_li, "field 'itemOrderNotPayLi'", AutoLinearLayout.class);
    target.itemTvOrderNotPaySurplusTime = Utils.findRequiredViewAsType(source, R.id.item_tv_orderNotPay_SurplusTime, "field 'itemTvOrderNotPaySurplusTime'", TextView.class);
    target.itemTvOrderNotPayType = Utils.findRequiredViewAsType(source, R.id.item_tv_orderNotPay_type, "field 'itemTvOrderNotPayType'", TextView.class);
    target.itemImageOrderNotPay = Utils.findRequiredViewAsType(source, R.id.item_image_orderNotPay, "field 'itemImageOrderNotPay'", ImageView.class);
    target.itemTvOrderNotPayMsg = Utils.findRequiredViewAsType(source, R.id.item_tv_orderNotPay_msg, "field 'itemTvOrderNotPayMsg'", TextView.class);
    target.itemTvOrderNotPayMnu = Utils.findRequiredViewAsType(source, R.id.item_tv_orderNotPay_mnu, "field 'itemTvOrderNotPayMnu'", TextView.class);
    target.itemTvOrderNotPayMoney = Utils.findRequiredViewAsType(source, R.id.item_tv_orderNotPay_money, "field 'itemTvOrderNotPayMoney'", TextView.class);
    target.itemTvOrderNotPayPayMoney = Utils.findRequiredViewAsType(source, R.id.item_tv_orderNotPay_payMoney, "field 'itemTvOrderNotPayPayMoney'", TextView.class);
    target.itemTvOrderNotPayLeft = Utils.findRequiredViewAsType(source, R.id.item_tv_orderNotPay_left, "field 'itemTvOrderNotPayLeft'", TextView.class);
    target.itemTvOrderNotPayRight = Utils.findRequiredViewAsType(source, R.id.item_tv_orderNotPay_right, "field 'itemTvOrderNotPayRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderNotPayBinder.OrderNotPayViewHolder target = this.target;
    // Rejects a second unbind on an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as released before any fields change.
    this.target = null;

    // With these references gone, the row's views can be collected while the holder object lives
    // on.
    target.itemOrderNotPayLi = null;
    target.itemTvOrderNotPaySurplusTime = null;
    target.itemTvOrderNotPayType = null;
    target.itemImageOrderNotPay = null;
    target.itemTvOrderNotPayMsg = null;
    target.itemTvOrderNotPayMnu = null;
    target.itemTvOrderNotPayMoney = null;
    target.itemTvOrderNotPayPayMoney = null;
    target.itemTvOrderNotPayLeft = null;
    target.itemTvOrderNotPayRight = null;
  }
}
