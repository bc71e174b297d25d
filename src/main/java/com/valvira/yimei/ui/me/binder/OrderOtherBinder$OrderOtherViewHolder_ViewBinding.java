/*
 * Connects an OrderOtherViewHolder to the views of one inflated row. The constructor looks up ten
 * views by resource id and stores each one in the holder field of the same name, and unbind clears
 * them again. The holder's ButterKnife.bind call creates an instance, so construction happens once
 * per holder, and unbind may run only once after that.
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

public class OrderOtherBinder$OrderOtherViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private OrderOtherBinder.OrderOtherViewHolder target;

  @UiThread
  public OrderOtherBinder$OrderOtherViewHolder_ViewBinding(OrderOtherBinder.OrderOtherViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from source or
    // the view is not of the given class. A layout change that drops or retypes a view therefore
    // fails here, not later as a null.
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
    OrderOtherBinder.OrderOtherViewHolder target = this.target;
    // Reading target into a local first lets the guard and the clearing below still reach the
    // holder after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
