/*
 * Runs the login, registration, phone-binding, password-reset and logout screens against the stub
 * server. Each test types into fields, taps buttons, then checks the started activity, App's login
 * state or records in the stub store. SMS codes are read back from the stub server through
 * smsCode, so the typed code matches what the server issued for that mobile. Third-party logins
 * are steered by system properties, which the @After method clears after every test. started()
 * waits for and takes the next started intent, so each started screen can be read only once per
 * activity.
 */
package com.valvira.yimei.login;

import android.content.Intent;
import android.webkit.WebView;

import com.valvira.yimei.R;
import com.valvira.yimei.app.App;
import com.valvira.yimei.http.U;
import com.valvira.yimei.stubserver.Store;
import com.valvira.yimei.stubserver.StubServer;
import com.valvira.yimei.ui.base.WebViewActivity;
import com.valvira.yimei.ui.login.BindingPhoneActivity;
import com.valvira.yimei.ui.login.ForgetPasswordActivity;
import com.valvira.yimei.ui.login.RegisterActivity;
import com.valvira.yimei.ui.login.UserLoginActivity;
import com.valvira.yimei.ui.me.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs L1-L8: logging in, registering, binding a phone, resetting the password, logging out. */
public class LoginTest extends AccountTestBase {

    /**
     * Compared as a string against the component class name of started intents.
     */
    private static final String MAIN = "com.valvira.yimei.ui.base.MainActivity";

    /**
     * Runs after every test and clears both OAuth properties, so a value set in L3 or L4 is not
     * seen by a later test's login screen.
     */
    @After
    public void noOauth() {
        System.clearProperty("yimei.oauth.weixin");
        System.clearProperty("yimei.oauth.qq");
    }

    private static UserLoginActivity loginScreen() {
        return Robolectric.buildActivity(UserLoginActivity.class).setup().get();
    }

    @Test // L1
    public void logInWithSmsCode() {
        UserLoginActivity a = loginScreen();
        type(a, R.id.input_phone_number_edt, "13800000001");
        click(a, R.id.input_with_phone_get_phone_message_verify_tv);
        type(a, R.id.input_with_phone_phone_message_verify_edt, smsCode("13800000001"));
        click(a, R.id.login_commit_button);
        assertEquals(MAIN, started(a).getComponent().getClassName());
        assertEquals(1, App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerId());
    }

    /** Logs in by password on the login screen (the button sends it). */
    private static UserLoginActivity passwordLogin(String mobile, String password) {
        // Builds a fresh login screen and hands it to the overload below.
        return passwordLogin(loginScreen(), mobile, password);
    }

    /**
     * Takes an existing login screen so L8 can reuse the one the settings screen started after
     * logout.
     */
    private static UserLoginActivity passwordLogin(UserLoginActivity a, String mobile, String password) {
        // The account-login control is tapped before the password fields are filled.
        click(a, R.id.login_layout_account_login);
        type(a, R.id.input_with_password_phone_number_edt, mobile);
        type(a, R.id.input_with_password_phone_message_verify_edt, password);
        click(a, R.id.login_commit_button);
        return a;
    }

    @Test // L2
    public void logInWithPassword() {
        UserLoginActivity a = passwordLogin("13800000001", "123456");
        assertEquals(MAIN, started(a).getComponent().getClassName());
        assertTrue(App.getInstance().getIsLogin());
    }

    @Test // L3: the WeChat account is bound to 13800000001
    public void logInWithWeChat() {
        // Set before the login screen is built; the assertion below shows this openId lands on the
        // account with login name 13800000001.
        System.setProperty("yimei.oauth.weixin", "wx-openid-xiaomei");
        UserLoginActivity a = loginScreen();
        click(a, R.id.third_platform_wechat);
        assertEquals(MAIN, started(a).getComponent().getClassName());
        assertEquals("13800000001", App.getInstance().getUserInfo().getLoginName());
    }

    @Test // L4: a new QQ account binds a new phone number, then lands on the main screen
    public void bindPhoneToQq() {
        System.setProperty("yimei.oauth.qq", "qq-new");
        UserLoginActivity login = loginScreen();
        click(login, R.id.third_platform_qq);
        // The QQ login first starts the binding screen; its intent is built into
        // BindingPhoneActivity so the bind flow runs with the extras the login screen passed.
        Intent bind = started(login);
        BindingPhoneActivity a = Robolectric.buildActivity(BindingPhoneActivity.class, bind).setup().get();
        type(a, R.id.input_phone_number_edt, "13900000001");
        click(a, R.id.input_with_phone_get_phone_message_verify_tv);
        type(a, R.id.input_with_phone_phone_message_verify_edt, smsCode("13900000001"));
        click(a, R.id.register_commit_btn);
        // The main screen's intent is read from the login activity, not from the binding screen,
        // because that is the activity the check expects to start it.
        assertEquals(MAIN, started(login).getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertEquals("13900000001", App.getInstance().getUserInfo().getLoginName());
        // Exactly one openIds record for qq-new shows the binding was stored once, not duplicated.
        assertEquals(1, Store.filter(StubServer.store().list("accounts", "openIds"), "openId", "qq-new").size());
    }

    @Test // L5
    public void register() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(a, R.id.input_phone_number_edt, "13900000002");
        click(a, R.id.input_with_phone_get_phone_message_verify_tv);
        type(a, R.id.input_with_phone_phone_message_verify_edt, smsCode("13900000002"));
        // The invite code is expected to link the new account to customer 1, checked through
        // inviterCustomerId below.
        type(a, R.id.input_invite_number_edt, "YM000001");
        click(a, R.id.register_commit_btn);
        waitToast("注册成功！");
        assertTrue(a.isFinishing());
        assertEquals(1, Store.num(account("13900000002"), "inviterCustomerId"));
    }

    @Test // L6: reset, then log in with the new password
    public void resetForgottenPassword() {
        ForgetPasswordActivity a = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(a, R.id.input_phone_number_edt, "13800000001");
        click(a, R.id.input_with_phone_get_phone_message_verify_tv);
        type(a, R.id.input_with_phone_phone_message_verify_edt, smsCode("13800000001"));
        type(a, R.id.input_new_password_edt, "newpass1");
        click(a, R.id.register_commit_btn);
        // Waits for the reset screen to finish before trying newpass1, so the login runs only
        // after the reset flow completed.
        waitUntil(a::isFinishing);
        assertEquals(MAIN, started(passwordLogin("13800000001", "newpass1")).getComponent().getClassName());
    }

    @Test // L7
    public void userAgreement() {
        UserLoginActivity a = loginScreen();
        click(a, R.id.user_login_go_to_protocol_page);
        Intent web = started(a);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(U.mUrlAgreement, web.getStringExtra("url"));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals(U.mUrlAgreement, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test // L8, reached from the start (我的, the settings icon); then back in by password
    public void logOut() {
        login(1);
        SettingActivity a = settingsFromMe();
        click(a, R.id.setting_logout_btn);
        confirmDialog();
        UserLoginActivity login = next(a, UserLoginActivity.class);
        assertFalse(App.getInstance().getIsLogin());
        // After logout the stub store holds no token for the account.
        assertNull(Store.str(account("13800000001"), "token"));
        // Logs back in on the login screen that logout started, with the original password.
        assertEquals(MAIN, started(passwordLogin(login, "13800000001", "123456")).getComponent().getClassName());
        assertTrue(App.getInstance().getIsLogin());
    }

    @Test // wrong password: the server refuses, the app shows why and stays
    public void wrongPasswordRefused() {
        UserLoginActivity a = passwordLogin("13800000001", "654321");
        waitToast("账号或密码错误");
        // Null means the refused login started no activity, so the app stayed on the login screen.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(App.getInstance().getIsLogin());
    }

    @Test // wrong SMS code refused
    public void wrongSmsCodeRefused() {
        UserLoginActivity a = loginScreen();
        type(a, R.id.input_phone_number_edt, "13800000001");
        click(a, R.id.input_with_phone_get_phone_message_verify_tv);
        // Appending a digit makes the typed code differ from the one the server sent.
        type(a, R.id.input_with_phone_phone_message_verify_edt, smsCode("13800000001") + "0");
        click(a, R.id.login_commit_button);
        waitToast("验证码错误");
        assertFalse(App.getInstance().getIsLogin());
    }

    @Test // empty fields: no code request without a number; no login without a password
    public void emptyFieldsRefused() {
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(r, R.id.input_with_phone_get_phone_message_verify_tv);
        waitToast("手机号码不能为空");
        UserLoginActivity a = loginScreen();
        click(a, R.id.login_layout_account_login);
        type(a, R.id.input_with_password_phone_number_edt, "13800000001");
        // With the number typed and the password empty, the submit button stays disabled, so no
        // login request can be sent.
        assertFalse(a.findViewById(R.id.login_commit_button).isEnabled());
    }
}
