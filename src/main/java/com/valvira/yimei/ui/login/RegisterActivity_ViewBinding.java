/*
 * Looks up the thirteen views of the registration layout and stores them in RegisterActivity's
 * fields, then clears them on unbind. The one-argument constructor searches the whole window; the
 * two-argument one searches under the given root. If any id is missing or its view has the wrong
 * type, construction fails with an error naming the field, so the activity's initView can use
 * every field without checking for null. unbind forgets the activity before clearing its fields,
 * so a second call throws instead of running twice.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; it is set to null by unbind, and a null value marks the bindings as
   * cleared.
   */
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view covers the whole window, so the registration layout must already be set on
    // the activity when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.registerCancel = Utils.findRequiredViewAsType(source, R.id.register_cancel, "field 'registerCancel'", ImageView.class);
    target.inputPhoneNumberEdt = Utils.findRequiredViewAsType(source, R.id.input_phone_number_edt, "field 'inputPhoneNumberEdt'", EditText.class);
    target.inputWithPhoneGetPhoneMessageVerifyTv = Utils.findRequiredViewAsType(source, R.id.input_with_phone_get_phone_message_verify_tv, "field 'inputWithPhoneGetPhoneMessageVerifyTv'", TextView.class);
    target.inputWithPhonePhoneMessageVerifyEdt = Utils.findRequiredViewAsType(source, R.id.input_with_phone_phone_message_verify_edt, "field 'inputWithPhonePhoneMessageVerifyEdt'", EditText.class);
    target.registerCommitBtn = Utils.findRequiredViewAsType(source, R.id.register_commit_btn, "field 'registerCommitBtn'", Button.class);
    target.registerInputView = Utils.findRequiredViewAsType(source, R.id.register_input_view, "field 'registerInputView'", CardView.class);
    target.thirdPlatformWechat = Utils.findRequiredViewAsType(source, R.id.third_platform_wechat, "field 'thirdPlatformWechat'", ImageView.class);
    target.thirdPlatformQq = Utils.findRequiredViewAsType(source, R.id.third_platform_qq, "field 'thirdPlatformQq'", ImageView.class);
    target.thirdPlatformWeibo = Utils.findRequiredViewAsType(source, R.id.third_platform_weibo, "field 'thirdPlatformWeibo'", ImageView.class);
    // The status bar spacer is looked up as a plain View without a type check, because the
    // activity only resizes it.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.inputWithExplainTv = Utils.findRequiredViewAsType(source, R.id.input_with_explain_tv, "field 'inputWithExplainTv'", TextView.class);
    target.inputInviteNumberEdt = Utils.findRequiredViewAsType(source, R.id.input_invite_number_edt, "field 'inputInviteNumberEdt'", EditText.class);
    target.registerGoToProtocolPage = Utils.findRequiredViewAsType(source, R.id.register_go_to_protocol_page, "field 'registerGoToProtocolPage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Rejects a second unbind, since the fields of the earlier activity were already cleared and
    // it is no longer tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field that the constructor set, so that the activity stops referring to views
    // from the layout after unbind.
    target.registerCancel = null;
    target.inputPhoneNumberEdt = null;
    target.inputWithPhoneGetPhoneMessageVerifyTv = null;
    target.inputWithPhonePhoneMessageVerifyEdt = null;
    target.registerCommitBtn = null;
    target.registerInputView = null;
    target.thirdPlatformWechat = null;
    target.thirdPlatformQq = null;
    target.thirdPlatformWeibo = null;
    target.statusBar = null;
    target.inputWithExplainTv = null;
    target.inputInviteNumberEdt = null;
    target.registerGoToProtocolPage = null;
  }
}
