/*
 * Looks up seven views of the pay screen by resource id and stores each, cast to its widget type,
 * in a field of the PayMallActivity, then sets those fields back to null on unbind. The
 * one-argument constructor searches the whole window and hands off to the two-argument one, which
 * does the lookups in a fixed order. If an id is missing from the layout, the lookup throws an
 * exception naming the field. Unbind may run only once per binding.
 */
package com.valvira.yimei.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.zhy.autolayout.AutoLinearLayout;

public class PayMallActivity_ViewBinding implements Unbinder {
  private PayMallActivity target;

  @UiThread
  public PayMallActivity_ViewBinding(PayMallActivity target) {
    // The decor view is the window root, so every id in the activity's content is reachable; the
    // content view must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayMallActivity_ViewBinding(PayMallActivity target, View source) {
    this.target = target;

    target.payMallOnline = Utils.findRequiredViewAsType(source, R.id.pay_mall_online, "field 'payMallOnline'", TextView.class);
    target.payMallAlipay = Utils.findRequiredViewAsType(source, R.id.pay_mall_alipay, "field 'payMallAlipay'", ImageView.class);
    target.payMallWchatpay = Utils.findRequiredViewAsType(source, R.id.pay_mall_wchatpay, "field 'payMallWchatpay'", ImageView.class);
    target.payMallBtnSubmit = Utils.findRequiredViewAsType(source, R.id.pay_mall_btn_submit, "field 'payMallBtnSubmit'", Button.class);
    target.payMallLiAlipay = Utils.findRequiredViewAsType(source, R.id.pay_mall_li_alipay, "field 'payMallLiAlipay'", AutoLinearLayout.class);
    target.payMallLiWchatpay = Utils.findRequiredViewAsType(source, R.id.pay_mall_li_wchatpay, "field 'payMallLiWchatpay'", AutoLinearLayout.class);
    target.payMallText = Utils.findRequiredViewAsType(source, R.id.pay_mall_text, "field 'payMallText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields means a second unbind call sees null at the check above
    // and throws.
    this.target = null;

    target.payMallOnline = null;
    target.payMallAlipay = null;
    target.payMallWchatpay = null;
    target.payMallBtnSubmit = null;
    target.payMallLiAlipay = null;
    target.payMallLiWchatpay = null;
    target.payMallText = null;
  }
}
