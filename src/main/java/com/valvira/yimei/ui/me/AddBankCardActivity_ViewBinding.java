/*
 * Connects AddBankCardActivity's six view fields to their layout views by id and releases them
 * again. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any given root. Each lookup requires the view to exist and to be of
 * the field's type. unbind nulls every field and may be called only once.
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

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // Uses the whole window as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target, View source) {
    this.target = target;

    target.addBankOwnerNameEdt = Utils.findRequiredViewAsType(source, R.id.add_bank_owner_name_edt, "field 'addBankOwnerNameEdt'", EditText.class);
    target.addBankIdCardEdt = Utils.findRequiredViewAsType(source, R.id.add_bank_id_card_edt, "field 'addBankIdCardEdt'", EditText.class);
    target.addBankCardNoEdt = Utils.findRequiredViewAsType(source, R.id.add_bank_card_no_edt, "field 'addBankCardNoEdt'", EditText.class);
    target.addBankCodeEdt = Utils.findRequiredViewAsType(source, R.id.add_bank_code_edt, "field 'addBankCodeEdt'", EditText.class);
    target.addBankGetCodeTv = Utils.findRequiredViewAsType(source, R.id.add_bank_get_code_tv, "field 'addBankGetCodeTv'", TextView.class);
    target.addBankCommitBtn = Utils.findRequiredViewAsType(source, R.id.add_bank_commit_btn, "field 'addBankCommitBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankCardActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addBankOwnerNameEdt = null;
    target.addBankIdCardEdt = null;
    target.addBankCardNoEdt = null;
    target.addBankCodeEdt = null;
    target.addBankGetCodeTv = null;
    target.addBankCommitBtn = null;
  }
}
