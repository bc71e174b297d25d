/*
 * Butter Knife binding for SetWithdrawPwdActivity. The constructor resolves each of the five
 * annotated views by id under the given root and stores it in the activity field, and unbind sets
 * those fields back to null. A missing id or a view of the wrong type makes findRequiredViewAsType
 * throw while binding, so layout ids and field types must match.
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

public class SetWithdrawPwdActivity_ViewBinding implements Unbinder {
  private SetWithdrawPwdActivity target;

  @UiThread
  public SetWithdrawPwdActivity_ViewBinding(SetWithdrawPwdActivity target) {
    // Uses the window's decor view as the root, so the content layout must be in place before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetWithdrawPwdActivity_ViewBinding(SetWithdrawPwdActivity target, View source) {
    this.target = target;

    target.setWithdrawPwdInputPwd = Utils.findRequiredViewAsType(source, R.id.set_withdraw_pwd_input_pwd, "field 'setWithdrawPwdInputPwd'", EditText.class);
    target.setWithdrawPwdReInputPwd = Utils.findRequiredViewAsType(source, R.id.set_withdraw_pwd_re_input_pwd, "field 'setWithdrawPwdReInputPwd'", EditText.class);
    target.setWithdrawPwdInputCode = Utils.findRequiredViewAsType(source, R.id.set_withdraw_pwd_input_code, "field 'setWithdrawPwdInputCode'", EditText.class);
    target.setWithdrawPwdGetCode = Utils.findRequiredViewAsType(source, R.id.set_withdraw_pwd_get_code, "field 'setWithdrawPwdGetCode'", TextView.class);
    target.setWithdrawPwdBtnCommit = Utils.findRequiredViewAsType(source, R.id.set_withdraw_pwd_btn_commit, "field 'setWithdrawPwdBtnCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetWithdrawPwdActivity target = this.target;
    // Unbinding twice throws instead of silently repeating; the target reference is dropped before
    // the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that runs later must not touch them.
    target.setWithdrawPwdInputPwd = null;
    target.setWithdrawPwdReInputPwd = null;
    target.setWithdrawPwdInputCode = null;
    target.setWithdrawPwdGetCode = null;
    target.setWithdrawPwdBtnCommit = null;
  }
}
