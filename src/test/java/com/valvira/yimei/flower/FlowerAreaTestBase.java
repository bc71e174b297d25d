package com.valvira.yimei.flower;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valvira.yimei.RobolectricTestBase;
import com.valvira.yimei.app.App;
import com.valvira.yimei.ui.login.UserLoginBean;
import com.valvira.yimei.ui.me.bean.CustomerBean;
import com.valvira.yimei.stubserver.AccountApi;
import com.valvira.yimei.stubserver.StubServer;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the flower-card, flash-sale, points and lottery tests. */
public abstract class FlowerAreaTestBase extends RobolectricTestBase {

    /** Like waitUntil, also letting the main looper's clock run (layout frames, delayed posts). */
    static void waitFor(String what, BooleanSupplier c) {
        waitUntil(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return c.getAsBoolean();
        });
    }

    static void waitToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        View v = root.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** True when a TextView under root shows text. */
    static boolean shows(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
