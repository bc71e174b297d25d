/*
 * Wires ModifyPasswordActivity to its views. The constructors find the three password edit fields
 * and the submit button by id in the given view and store them on the activity. unbind clears
 * those four fields and the stored target.
 */
package com.valvira.yimei.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // The window's decor view is the lookup root when no source view is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, and the
    // quoted field name is used in that error message.
    target.passwordEditOld = Utils.findRequiredViewAsType(source, R.id.password_edit_old, "field 'passwordEditOld'", EditText.class);
    target.passwordEditNew = Utils.findRequiredViewAsType(source, R.id.password_edit_new, "field 'passwordEditNew'", EditText.class);
    target.passwordEditConfirm = Utils.findRequiredViewAsType(source, R.id.password_edit_confirm, "field 'passwordEditConfirm'", EditText.class);
    target.passwordBtnSubmit = Utils.findRequiredViewAsType(source, R.id.password_btn_submit, "field 'passwordBtnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree after unbinding.
    target.passwordEditOld = null;
    target.passwordEditNew = null;
    target.passwordEditConfirm = null;
    target.passwordBtnSubmit = null;
  }
}
