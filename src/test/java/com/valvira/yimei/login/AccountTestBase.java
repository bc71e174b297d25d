package com.valvira.yimei.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valvira.yimei.R;
import com.valvira.yimei.RobolectricTestBase;
import com.valvira.yimei.stubserver.AccountApi;
import com.valvira.yimei.stubserver.StubServer;
import com.valvira.yimei.ui.base.MainActivity;
import com.valvira.yimei.ui.me.SettingActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Typing, clicking and waiting on the login and settings screens. */
public abstract class AccountTestBase extends RobolectricTestBase {

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** The next activity the screen starts (waits for it). */
    static Intent started(Activity a) {
        waitUntil("an activity started", () -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /** The code the server sent to the mobile (waits for it), as the user reads it on the phone. */
    static String smsCode(String mobile) {
        waitUntil("SMS code", () -> StubServer.lastSmsCode(mobile) != null);
        return StubServer.lastSmsCode(mobile);
    }

    /** Presses the positive button of the app's AlertDialog. */
    static void confirmDialog() {
        waitUntil("dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.view_alert_btn_pos) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.view_alert_btn_pos).performClick();
    }

    /** The settings screen, reached from the start: 我的, then the settings icon. */
    static SettingActivity settingsFromMe() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickText(main.getWindow().getDecorView(), "我的");
        waitUntil("the Me tab", () -> main.findViewById(R.id.header_no_title_setting_icon).hasOnClickListeners());
        click(main, R.id.header_no_title_setting_icon);
        return next(main, SettingActivity.class);
    }

    static JsonObject account(String mobile) {
        return AccountApi.findAccount(StubServer.get(), mobile);
    }
}
