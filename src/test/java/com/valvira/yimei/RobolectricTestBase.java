package com.valvira.yimei;

import android.os.Looper;

import com.valvira.yimei.stubserver.StubServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's Robolectric tests: the server stand-in runs once in the JVM and http/U.java
 * reads its address from "yimei.host" (set here, before U is loaded); each test starts from the
 * seed data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RobolectricTestBase {

    protected static final String BASE_URL;

    static {
        BASE_URL = StubServer.start();
        System.setProperty("yimei.host", BASE_URL);
    }

    @Before
    public void resetServer() {
        StubServer.reset();
    }

    /** Idles the main looper until the condition holds; fails the test after about 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        waitUntil("condition", condition);
    }

    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
