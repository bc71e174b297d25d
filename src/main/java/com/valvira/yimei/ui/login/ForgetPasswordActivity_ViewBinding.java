/*
 * Looks up the views of the forgotten-password screen and stores them in fields of a
 * ForgetPasswordActivity, then clears those fields again on unbind. The one-argument constructor
 * searches the whole window; the two-argument one searches under the given root. Each lookup fails
 * at once if the id is missing or the view has the wrong type, so the activity can use the fields
 * without null checks. unbind drops the stored activity before clearing its eight fields, so only
 * the first call succeeds.
 */
package com.valvira.yimei.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; it is null after unbind, which is how a repeated
   * unbind is detected.
   */
  private ForgetPasswordActivity target;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the search root, so every view in the window can be found;
    // the layout must already be set on the activity, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    this.target = target;

    // The status bar is bound as a plain View with no type check, because the activity only
    // changes its layout height.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.registerCancel = Utils.findRequiredViewAsType(source, R.id.register_cancel, "field 'registerCancel'", ImageView.class);
    target.inputPhoneNumberEdt = Utils.findRequiredViewAsType(source, R.id.input_phone_number_edt, "field 'inputPhoneNumberEdt'", EditText.class);
    target.inputWithPhonePhoneMessageVerifyEdt = Utils.findRequiredViewAsType(source, R.id.input_with_phone_phone_message_verify_edt, "field 'inputWithPhonePhoneMessageVerifyEdt'", EditText.class);
    target.inputWithPhoneGetPhoneMessageVerifyTv = Utils.findRequiredViewAsType(source, R.id.input_with_phone_get_phone_message_verify_tv, "field 'inputWithPhoneGetPhoneMessageVerifyTv'", TextView.class);
    target.inputNewPasswordEdt = Utils.findRequiredViewAsType(source, R.id.input_new_password_edt, "field 'inputNewPasswordEdt'", EditText.class);
    target.registerCommitBtn = Utils.findRequiredViewAsType(source, R.id.register_commit_btn, "field 'registerCommitBtn'", Button.class);
    target.registerInputView = Utils.findRequiredViewAsType(source, R.id.register_input_view, "field 'registerInputView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind stops here with an exception instead of clearing fields on an activity that
    // is no longer tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.registerCancel = null;
    target.inputPhoneNumberEdt = null;
    target.inputWithPhonePhoneMessageVerifyEdt = null;
    target.inputWithPhoneGetPhoneMessageVerifyTv = null;
    target.inputNewPasswordEdt = null;
    target.registerCommitBtn = null;
    target.registerInputView = null;
  }
}
