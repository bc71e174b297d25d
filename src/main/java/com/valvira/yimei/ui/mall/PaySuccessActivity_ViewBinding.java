/*
 * Finds the three text views of the payment result screen by id in the window's decor view, stores
 * them in PaySuccessActivity's fields, and nulls them again on unbind, which is allowed only once.
 */
package com.valvira.yimei.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Uses the whole window as the search root, so the content layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
    this.target = target;

    target.paySuccessMoney = Utils.findRequiredViewAsType(source, R.id.pay_success_money, "field 'paySuccessMoney'", TextView.class);
    target.paySuccessOrder = Utils.findRequiredViewAsType(source, R.id.pay_success_order, "field 'paySuccessOrder'", TextView.class);
    target.paySuccessIs = Utils.findRequiredViewAsType(source, R.id.pay_success_is, "field 'paySuccessIs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.paySuccessMoney = null;
    target.paySuccessOrder = null;
    target.paySuccessIs = null;
  }
}
