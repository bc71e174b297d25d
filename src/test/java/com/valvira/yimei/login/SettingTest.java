/*
 * Drives the settings screen under Robolectric: one test for each job S1-S7, plus two checks of
 * the screen itself. Each test starts from a SettingActivity built after logging in as account 1.
 * Most tests click a row, take the intent that row started, build the target activity from it and
 * act on that activity. They wait with waitUntil for replies that arrive later, then assert
 * against the StubServer Store. The phone, password and recommender changes are checked in the
 * store's account records rather than on the screen, so a pass means the request reached the
 * server.
 */
package com.valvira.yimei.login;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.valvira.yimei.R;
import com.valvira.yimei.http.U;
import com.valvira.yimei.stubserver.Store;
import com.valvira.yimei.ui.me.HelpServiceWebActivity;
import com.valvira.yimei.ui.me.ModifyPasswordActivity;
import com.valvira.yimei.ui.me.ModifyPhoneActivity;
import com.valvira.yimei.ui.me.RecommenderActivity;
import com.valvira.yimei.ui.me.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs S1-S7: the settings screen and what it opens, logged in as 13800000001. */
public class SettingTest extends AccountTestBase {

    private SettingActivity settings;

    @Before
    public void logIn() {
        // Logging in first means the screen is built with account 1 already signed in.
        login(1);
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test // S1
    public void aboutAndContactPages() {
        click(settings, R.id.item_setting_about_us_label);
        // The about and contact rows open the same kind of web screen and differ only in the url
        // extra; each started() call reads the intent that the click just before it started.
        assertEquals(U.URL_ABOUT, started(settings).getStringExtra("url"));
        click(settings, R.id.item_setting_contact_us_label);
        assertEquals(U.URL_CONTACT, started(settings).getStringExtra("url"));
    }

    @Test // S2
    public void helpPage() {
        click(settings, R.id.item_setting_helper_label);
        Intent help = started(settings);
        // The help screen is built from the very intent the row started, so that intent's extras
        // decide which page the WebView loads; the shadow reports the last URL loaded.
        HelpServiceWebActivity a = Robolectric.buildActivity(HelpServiceWebActivity.class, help).setup().get();
        WebView web = a.findViewById(R.id.help_service_web);
        assertEquals(U.mUrlHelp, shadowOf(web).getLastLoadedUrl());
    }

    @Test // S3
    public void clearCache() throws Exception {
        File junk = new File(settings.getCacheDir(), "junk.tmp");
        // A file put in the cache directory first gives the clear something to delete;
        // createNewFile returns false if the file already exists, which fails the test here.
        assertTrue(junk.createNewFile());
        click(settings, R.id.item_setting_clear_cache_label);
        // The clear runs only after the dialog is confirmed, so the file is checked after
        // confirmDialog.
        confirmDialog();
        assertFalse(junk.exists());
        // Once cleared, the size label must read 0.0M.
        assertEquals("0.0M", ((TextView) settings.findViewById(R.id.item_setting_clear_cache_tv)).getText().toString());
    }

    @Test // S4: the server has version 2, newer than the app
    public void checkForUpdate() {
        // The shown version is read before the check starts; the server holds version 2, so the
        // check must bring up the update dialog.
        assertEquals("1.0.0", ((TextView) settings.findViewById(R.id.item_setting_current_version)).getText().toString());
        click(settings, R.id.item_setting_check_update_label);
        // The dialog appears only after the server answers, so the wait covers both the dialog and
        // its message view before the message is read.
        waitUntil("update dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.view_alert_msg) != null);
        TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.view_alert_msg);
        assertEquals("新增花卡会员与限时抢购", msg.getText().toString());
    }

    @Test // S5
    public void changePhone() {
        click(settings, R.id.item_setting_set_user_phone_label);
        ModifyPhoneActivity a = Robolectric.buildActivity(ModifyPhoneActivity.class, started(settings)).setup().get();
        // The new number needs a code; smsCode reads the code the server recorded for that number,
        // so the click on phone_tv_code must come before it.
        type(a, R.id.phone_edit_phone, "13900000005");
        click(a, R.id.phone_tv_code);
        type(a, R.id.phone_edit_code, smsCode("13900000005"));
        click(a, R.id.phone_btn_submit);
        waitUntil(a::isFinishing);
        // The record found under the new number must be customer 1, which shows the number moved
        // to this account rather than a new account being made.
        assertEquals(1, Store.num(account("13900000005"), "customerId"));
    }

    @Test // S6, reached from the start: 我的, the settings icon, 修改密码
    public void changePassword() {
        // Unlike the other tests, this one reaches the screen through the app's own navigation
        // from the main screen.
        SettingActivity fromMe = settingsFromMe();
        click(fromMe, R.id.item_setting_set_user_password_label);
        ModifyPasswordActivity a = next(fromMe, ModifyPasswordActivity.class);
        type(a, R.id.password_edit_old, "123456");
        type(a, R.id.password_edit_new, "abc123");
        type(a, R.id.password_edit_confirm, "abc123");
        click(a, R.id.password_btn_submit);
        waitUntil(a::isFinishing);
        // Account 1's record must now hold the new password.
        assertEquals("abc123", Store.str(account("13800000001"), "password"));
    }

    @Test // S7
    public void bindRecommender() {
        click(settings, R.id.item_setting_set_user_recommender_label);
        RecommenderActivity a = Robolectric.buildActivity(RecommenderActivity.class, started(settings)).setup().get();
        // The test waits for the submit button to get its listener before typing, since a click
        // any earlier would find no listener.
        waitUntil("form", () -> a.findViewById(R.id.recommender_btn_submit).hasOnClickListeners());
        type(a, R.id.recommender_edit_recommender, "13800000002");
        click(a, R.id.recommender_btn_submit);
        // Binding asks for confirmation first.
        confirmDialog();
        waitUntil(a::isFinishing);
        // After binding, account 1's inviterCustomerId must be 2, the customer with the typed
        // number.
        assertEquals(2, Store.num(account("13800000001"), "inviterCustomerId"));
    }

    @Test // the title bar's 返回 closes the screen (TitleNavigatorBar's toFinish fallback)
    public void backClosesTheScreen() {
        // The title bar's back text is found by its text in the decor view; the assertion right
        // after the click expects the finish to happen at once, without a wait.
        clickText(settings.getWindow().getDecorView(), "返回");
        assertTrue(settings.isFinishing());
    }

    @Test // the app's own check: the confirmation must match, nothing is sent otherwise
    public void passwordConfirmationMustMatch() {
        // Built with no intent, since the mismatch is caught on the screen before any request.
        ModifyPasswordActivity a = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        type(a, R.id.password_edit_old, "123456");
        type(a, R.id.password_edit_new, "abc123");
        type(a, R.id.password_edit_confirm, "abc124");
        click(a, R.id.password_btn_submit);
        waitToast("两次输入的密码不一致");
        // The stored password is still the old one, which shows no request was sent.
        assertEquals("123456", Store.str(account("13800000001"), "password"));
    }
}
