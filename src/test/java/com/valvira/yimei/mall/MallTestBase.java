package com.valvira.yimei.mall;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valvira.yimei.RobolectricTestBase;
import com.valvira.yimei.app.App;
import com.valvira.yimei.stubserver.Store;
import com.valvira.yimei.stubserver.StubServer;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the mall and order tests: the cart filled over HTTP, screens opened, texts, rows and dialogs. */
@Config(qualifiers = "w360dp-h2000dp")
public abstract class MallTestBase extends RobolectricTestBase {

    /** Adds one goods to the logged-in user's cart, as the goods detail does (POST U.URL_CART). */
    static void addToCart(int goodsId) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BASE_URL + "api/v1/cart").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("token", App.getInstance().getUserInfo().getToken());
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) {
            os.write(("goodsId=" + goodsId + "&goodsNum=1&showCustomerId=0").getBytes(StandardCharsets.UTF_8));
        }
        c.getInputStream().close();
    }

    static JsonObject order(int orderId) {
        return Store.find(StubServer.store().list("orders", "orders"), "orderId", orderId);
    }

    /** Waits until the given activity starts one of class c, then opens that one. */
    static <T extends Activity> T openNext(Activity from, Class<T> c) {
        Intent[] found = new Intent[1];
        waitUntil("start of " + c.getSimpleName(), () -> {
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null && found[0] == null; i = shadowOf(from).getNextStartedActivity()) {
                if (i.getComponent() != null && c.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return open(c, found[0]);
    }

    static void click(Activity a, String s) {
        clickText(a.getWindow().getDecorView(), s);
        waitUntil(() -> true);
    }

    /** Clicks the button with text s of the dialog shown last. */
    static void clickDialog(String s) {
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), s);
        waitUntil(() -> true);
    }

    /** The list row (a direct child of a RecyclerView) that shows text s. */
    static View row(Activity a, String s) {
        View v = textView(a.getWindow().getDecorView(), s);
        while (v != null && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        if (v == null) throw new AssertionError("no row with " + s + " in " + text(a));
        return v;
    }

    private static View textView(View v, String s) {
        if (v instanceof TextView && s.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View t = textView(((ViewGroup) v).getChildAt(i), s);
            if (t != null) return t;
        }
        return null;
    }
}
