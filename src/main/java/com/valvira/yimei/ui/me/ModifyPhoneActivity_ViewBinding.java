/*
 * Connects ModifyPhoneActivity to its layout. The constructors look up two text labels, two edit
 * fields and the submit button by id in the given view and assign them to the activity's fields.
 * unbind clears them and the stored target.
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

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  @UiThread
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    // The window's decor view is the lookup root when no source view is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, and the quoted field
    // name appears in that error message.
    target.phoneTvPhone = Utils.findRequiredViewAsType(source, R.id.phone_tv_phone, "field 'phoneTvPhone'", TextView.class);
    target.phoneEditPhone = Utils.findRequiredViewAsType(source, R.id.phone_edit_phone, "field 'phoneEditPhone'", EditText.class);
    target.phoneTvCode = Utils.findRequiredViewAsType(source, R.id.phone_tv_code, "field 'phoneTvCode'", TextView.class);
    target.phoneEditCode = Utils.findRequiredViewAsType(source, R.id.phone_edit_code, "field 'phoneEditCode'", EditText.class);
    target.phoneBtnSubmit = Utils.findRequiredViewAsType(source, R.id.phone_btn_submit, "field 'phoneBtnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five view fields are reset to null, so the activity no longer refers to the view tree.
    target.phoneTvPhone = null;
    target.phoneEditPhone = null;
    target.phoneTvCode = null;
    target.phoneEditCode = null;
    target.phoneBtnSubmit = null;
  }
}
