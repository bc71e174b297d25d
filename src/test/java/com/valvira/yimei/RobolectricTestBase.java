package com.valvira.yimei;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valvira.yimei.app.App;
import com.valvira.yimei.stubserver.AccountApi;
import com.valvira.yimei.stubserver.Store;
import com.valvira.yimei.stubserver.StubServer;
import com.valvira.yimei.ui.base.InitOnlyFragmentParams;
import com.valvira.yimei.ui.base.OnlyFragmentActivity;
import com.valvira.yimei.ui.login.UserLoginBean;
import com.valvira.yimei.ui.me.bean.CustomerBean;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's Robolectric tests: the server stand-in runs once in the JVM and http/U.java
 * reads its address from "yimei.host", OSSHelper from "yimei.oss" (set here, before they are
 * loaded); each test starts from the seed data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RobolectricTestBase {

    protected static final String BASE_URL;

    static {
        BASE_URL = StubServer.start();
        System.setProperty("yimei.host", BASE_URL);
        // OSSHelper's endpoint: the stand-in also serves the OSS bucket
        System.setProperty("yimei.oss", BASE_URL.substring(0, BASE_URL.length() - 1));
    }

    /** Logs a customer in as the app keeps a login: the token the server issued, kept by App. */
    public static void login(int customerId) {
        StubServer s = StubServer.get();
        JsonObject acc = AccountApi.customer(s, customerId);
        UserLoginBean bean = new UserLoginBean();
        bean.setToken(s.issueToken(acc));
        bean.setLoginName(acc.get("tel").getAsString());
        bean.setCustomer(new Gson().fromJson(AccountApi.customerBean(s, acc, acc), CustomerBean.class));
        App.getInstance().setUserInfo(bean);
    }

    /**
     * Pays an order of the seed as the payment service's notice does (StubServer.markPaid), then puts it at
     * the given state, standing for what came after the payment (the agent's booking and check, the end).
     */
    public static void payOrder(int orderId, int state) {
        JsonObject order = Store.find(StubServer.store().list("orders", "orders"), "orderId", orderId);
        StubServer.markPaid(Store.str(order, "orderNo"));
        order.addProperty("orderState", state);
    }

    /** The texts of the shown TextViews under v, each followed by "|". */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** Taps the shown text under root as a finger would: the nearest view around it that takes clicks. */
    public static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) fail("no text " + text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens a fragment in OnlyFragmentActivity, as HomeFragment's buttons do. */
    public static OnlyFragmentActivity host(Fragment f, String title) {
        // start() keeps the params for the screen; the screen itself is built below
        OnlyFragmentActivity.start(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public void startActivity(Intent intent) {
            }
        }, new InitOnlyFragmentParams() {
            @Override
            public Fragment setTargetFragment() {
                return f;
            }

            @Override
            public String setTitle() {
                return title;
            }
        });
        return Robolectric.buildActivity(OnlyFragmentActivity.class).setup().get();
    }

    @Before
    public void resetServer() {
        StubServer.reset();
    }

    /**
     * Runs the main looper, letting its clock go on 50 ms a turn (layout frames, delayed posts), until
     * the condition holds; fails the test after about 10 s.
     */
    public static <T extends Activity> T open(Class<T> cls, Intent i) {
        return Robolectric.buildActivity(cls, i.setClass(App.getInstance(), cls)).setup().get();
    }

    /** The intent of the screen next() opened last. */
    protected static Intent started;

    /** Opens the screen the given one started (waits for it; it must be a cls). */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        waitUntil("a screen started", () -> shadowOf(from).peekNextStartedActivity() != null);
        started = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(cls, started).setup().get();
    }

    /** The texts on the activity's screen. */
    public static String text(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    public static void waitText(Activity a, String s) {
        waitText(a.getWindow().getDecorView(), s);
    }

    public static void waitText(View root, String s) {
        waitUntil("text " + s, () -> texts(root).contains(s));
    }

    public static void waitToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static void waitUntil(BooleanSupplier condition) {
        waitUntil("condition", condition);
    }

    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // under the server's lock: a condition may read the store while a request changes it
            synchronized (StubServer.get()) {
                if (condition.getAsBoolean()) return;
            }
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
