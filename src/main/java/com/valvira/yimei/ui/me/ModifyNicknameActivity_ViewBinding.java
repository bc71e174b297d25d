/*
 * Connects ModifyNicknameActivity to its layout. The constructors look up the edit field and the
 * linear layout by id in the given view and assign them to the activity's fields, and unbind sets
 * both back to null.
 */
package com.valvira.yimei.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ModifyNicknameActivity_ViewBinding implements Unbinder {
  private ModifyNicknameActivity target;

  @UiThread
  public ModifyNicknameActivity_ViewBinding(ModifyNicknameActivity target) {
    // With no source view given, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyNicknameActivity_ViewBinding(ModifyNicknameActivity target, View source) {
    this.target = target;

    target.modifyEditNickname = Utils.findRequiredViewAsType(source, R.id.modify_edit_nickname, "field 'modifyEditNickname'", EditText.class);
    target.modifyLiNickname = Utils.findRequiredViewAsType(source, R.id.modify_li_nickname, "field 'modifyLiNickname'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyNicknameActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modifyEditNickname = null;
    target.modifyLiNickname = null;
  }
}
