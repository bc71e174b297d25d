/*
 * Binds the withdraw form's six views into the activity: a money label, three input fields, a
 * get-code text view and the commit button. unbind nulls them all and can run only once.
 */
package com.valvira.yimei.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;

/**
 * Binds WithdrawActivity's amount, password and code fields and its two buttons.
 */
public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Searches from the window's decor view, so the activity content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
    this.target = target;

    // Every lookup is required and checked by class. A missing id or a mismatched type throws
    // while binding, with the quoted field name in the message.
    target.withdrawLabelMoney = Utils.findRequiredViewAsType(source, R.id.withdraw_label_money, "field 'withdrawLabelMoney'", TextView.class);
    target.withdrawInputMoney = Utils.findRequiredViewAsType(source, R.id.withdraw_input_money, "field 'withdrawInputMoney'", EditText.class);
    target.withdrawInputPassword = Utils.findRequiredViewAsType(source, R.id.withdraw_input_password, "field 'withdrawInputPassword'", EditText.class);
    target.withdrawInputCode = Utils.findRequiredViewAsType(source, R.id.withdraw_input_code, "field 'withdrawInputCode'", EditText.class);
    // The get-code control is bound as a TextView, not a Button, so the layout's view must be a
    // TextView or a subclass of it.
    target.withdrawGetCode = Utils.findRequiredViewAsType(source, R.id.withdraw_get_code, "field 'withdrawGetCode'", TextView.class);
    target.withdrawBtnCommit = Utils.findRequiredViewAsType(source, R.id.withdraw_btn_commit, "field 'withdrawBtnCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    // The reference is cleared before the fields, so any repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets all six fields that the constructor assigned.
    target.withdrawLabelMoney = null;
    target.withdrawInputMoney = null;
    target.withdrawInputPassword = null;
    target.withdrawInputCode = null;
    target.withdrawGetCode = null;
    target.withdrawBtnCommit = null;
  }
}
