/*
 * Binds the login screen's views to fields of UserLoginActivity. The constructor looks up each
 * view by resource id under a root view and stores it on the activity, and unbind later nulls
 * those same fields. The target reference is the only state the two share, so construction must
 * come first and unbind can succeed only once. Every lookup is required, so a layout lacking any
 * of these ids makes construction fail rather than leave a field null.
 */
package com.valvira.yimei.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;

public class UserLoginActivity_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind clears it; a null value marks the bindings as already
   * released.
   */
  private UserLoginActivity target;

  @UiThread
  public UserLoginActivity_ViewBinding(UserLoginActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this runs, or the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserLoginActivity_ViewBinding(UserLoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class,
    // and the quoted field name goes into that error message so the failing binding can be
    // identified.
    target.loginCancelBtn = Utils.findRequiredViewAsType(source, R.id.login_cancel_btn, "field 'loginCancelBtn'", ImageView.class);
    target.loginGoRegisterPage = Utils.findRequiredViewAsType(source, R.id.login_go_register_page, "field 'loginGoRegisterPage'", TextView.class);
    // This line and the next two lookups use findRequiredView with no cast, so these fields
    // receive a plain View of whatever type the layout declares.
    target.loginMobileLoginLine = Utils.findRequiredView(source, R.id.login_mobile_login_line, "field 'loginMobileLoginLine'");
    target.loginAccountLoginLine = Utils.findRequiredView(source, R.id.login_account_login_line, "field 'loginAccountLoginLine'");
    target.inputPhoneNumberEdt = Utils.findRequiredViewAsType(source, R.id.input_phone_number_edt, "field 'inputPhoneNumberEdt'", EditText.class);
    target.inputWithPasswordPhoneMessageVerifyEdt = Utils.findRequiredViewAsType(source, R.id.input_with_password_phone_message_verify_edt, "field 'inputWithPasswordPhoneMessageVerifyEdt'", EditText.class);
    target.loginInputView = Utils.findRequiredViewAsType(source, R.id.login_input_view, "field 'loginInputView'", CardView.class);
    target.thirdPlatformWechat = Utils.findRequiredViewAsType(source, R.id.third_platform_wechat, "field 'thirdPlatformWechat'", ImageView.class);
    target.thirdPlatformQq = Utils.findRequiredViewAsType(source, R.id.third_platform_qq, "field 'thirdPlatformQq'", ImageView.class);
    target.thirdPlatformWeibo = Utils.findRequiredViewAsType(source, R.id.third_platform_weibo, "field 'thirdPlatformWeibo'", ImageView.class);
    target.loginLayoutPhoneLogin = Utils.findRequiredViewAsType(source, R.id.login_layout_phone_login, "field 'loginLayoutPhoneLogin'", LinearLayout.class);
    target.loginLayoutAccountLogin = Utils.findRequiredViewAsType(source, R.id.login_layout_account_login, "field 'loginLayoutAccountLogin'", LinearLayout.class);
    target.loginTvPhoneLogin = Utils.findRequiredViewAsType(source, R.id.login_tv_phone_login, "field 'loginTvPhoneLogin'", TextView.class);
    target.loginTvAccountLogin = Utils.findRequiredViewAsType(source, R.id.login_tv_account_login, "field 'loginTvAccountLogin'", TextView.class);
    target.inputWithPasswordPhoneNumberEdt = Utils.findRequiredViewAsType(source, R.id.input_with_password_phone_number_edt, "field 'inputWithPasswordPhoneNumberEdt'", EditText.class);
    target.inputFindPassword = Utils.findRequiredViewAsType(source, R.id.input_find_password, "field 'inputFindPassword'", TextView.class);
    target.inputWithPhoneGetPhoneMessageVerifyTv = Utils.findRequiredViewAsType(source, R.id.input_with_phone_get_phone_message_verify_tv, "field 'inputWithPhoneGetPhoneMessageVerifyTv'", TextView.class);
    target.inputWithPhonePhoneMessageVerifyEdt = Utils.findRequiredViewAsType(source, R.id.input_with_phone_phone_message_verify_edt, "field 'inputWithPhonePhoneMessageVerifyEdt'", EditText.class);
    target.loginCommitButton = Utils.findRequiredViewAsType(source, R.id.login_commit_button, "field 'loginCommitButton'", Button.class);
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.userLoginGoToProtocolPage = Utils.findRequiredViewAsType(source, R.id.user_login_go_to_protocol_page, "field 'userLoginGoToProtocolPage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLoginActivity target = this.target;
    // Reached on a second unbind call, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference stops the activity from holding its views after release. This list
    // must name the same fields the constructor assigns, or a removed binding would leave a stale
    // view reference behind.
    target.loginCancelBtn = null;
    target.loginGoRegisterPage = null;
    target.loginMobileLoginLine = null;
    target.loginAccountLoginLine = null;
    target.inputPhoneNumberEdt = null;
    target.inputWithPasswordPhoneMessageVerifyEdt = null;
    target.loginInputView = null;
    target.thirdPlatformWechat = null;
    target.thirdPlatformQq = null;
    target.thirdPlatformWeibo = null;
    target.loginLayoutPhoneLogin = null;
    target.loginLayoutAccountLogin = null;
    target.loginTvPhoneLogin = null;
    target.loginTvAccountLogin = null;
    target.inputWithPasswordPhoneNumberEdt = null;
    target.inputFindPassword = null;
    target.inputWithPhoneGetPhoneMessageVerifyTv = null;
    target.inputWithPhonePhoneMessageVerifyEdt = null;
    target.loginCommitButton = null;
    target.statusBar = null;
    target.userLoginGoToProtocolPage = null;
  }
}
