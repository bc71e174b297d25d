/*
 * Links each view field of an OrderAlreadyUsedBinder.OrderAlreadyUsedViewHolder to its widget in
 * an inflated row, and later clears those links. The constructor looks up ten views by id in
 * source and assigns them to the holder's package-visible fields. unbind drops the holder and
 * nulls those fields, and it can succeed only once.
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

public class OrderAlreadyUsedBinder$OrderAlreadyUsedViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; every later unbind call checks this to detect a repeat.
   */
  private OrderAlreadyUsedBinder.OrderAlreadyUsedViewHolder target;

  /**
   * Must run on the UI thread with an inflated source, because the lookups search its view tree by
   * id.
   */
  @UiThread
  public OrderAlreadyUsedBinder$OrderAlreadyUsedViewHolder_ViewBinding(
      OrderAlreadyUsedBinder.OrderAlreadyUsedViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw IllegalStateException, and
    // the quoted field name appears in that message. The ids use an "orderNotPay" prefix, so the
    // layout, these lookups and the holder's @BindView annotations must change together.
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

  /**
   * Overrides must call this, since it alone clears the holder's view fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderAlreadyUsedBinder.OrderAlreadyUsedViewHolder target = this.target;
    // Clearing target before the fields makes a second call fail here instead of nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the views lets the row be collected while the holder object lives on.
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
