// Stands in for OkGo 3's com.lzy.okgo.utils.HttpUtils, written here from the app's one call
// (runOnUiThread(Runnable)).
package com.lzy.okgo.utils;

import android.os.Looper;

import com.lzy.okgo.OkGo;

public class HttpUtils {
    /** Runs at once when already on the main thread, else posts to the main looper. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            OkGo.getInstance().getDelivery().post(runnable);
        }
    }
}
