/*
 * Assigns each @BindView field of BindingPhoneActivity the view with its id, and sets the fields
 * back to null on unbind. The single-argument constructor searches the window's decor view, while
 * the two-argument form searches whatever root it is given. Each lookup fails with an error naming
 * the field when the id is missing, or, for typed lookups, when the view has the wrong class.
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

public class BindingPhoneActivity_ViewBinding implements Unbinder {
  private BindingPhoneActivity target;

  @UiThread
  public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target) {
    // Uses the whole window hierarchy as the search root, so the content layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target, View source) {
    this.target = target;

    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.registerCancel = Utils.findRequiredViewAsType(source, R.id.register_cancel, "field 'registerCancel'", ImageView.class);
    target.inputPhoneNumberEdt = Utils.findRequiredViewAsType(source, R.id.input_phone_number_edt, "field 'inputPhoneNumberEdt'", EditText.class);
    target.inputWithPhonePhoneMessageVerifyEdt = Utils.findRequiredViewAsType(source, R.id.input_with_phone_phone_message_verify_edt, "field 'inputWithPhonePhoneMessageVerifyEdt'", EditText.class);
    target.inputWithPhoneGetPhoneMessageVerifyTv = Utils.findRequiredViewAsType(source, R.id.input_with_phone_get_phone_message_verify_tv, "field 'inputWithPhoneGetPhoneMessageVerifyTv'", TextView.class);
    target.registerCommitBtn = Utils.findRequiredViewAsType(source, R.id.register_commit_btn, "field 'registerCommitBtn'", Button.class);
    target.registerInputView = Utils.findRequiredViewAsType(source, R.id.register_input_view, "field 'registerInputView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingPhoneActivity target = this.target;
    // A second unbind is rejected: the first call sets target to null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.registerCancel = null;
    target.inputPhoneNumberEdt = null;
    target.inputWithPhonePhoneMessageVerifyEdt = null;
    target.inputWithPhoneGetPhoneMessageVerifyTv = null;
    target.registerCommitBtn = null;
    target.registerInputView = null;
  }
}
