/*
 * Shows short toasts through the application context. Each of the four public methods ends in
 * show. The variant that takes an id first resolves its text through UiUtils.getString. show then
 * either displays the toast at once or hands it to the main-thread Handler.
 */
package com.valvira.yimei.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.valvira.yimei.app.App;

/**
 * 吐司提示工具类
 */
public class ToastUtil {

    /**
     * Built on the main looper, so every Runnable it posts runs on the UI thread, where the toast
     * is then created.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    public static void showToast(String msg) {
        show(msg);
    }

    public static void showToastSuccess(String msg) {
        show(msg);
    }

    public static void showToastError(String msg) {
        show(msg);
    }

    public static void showToastError(int resId) {
        show(UiUtils.getString(resId));
    }

    /**
     * 空文本不提示；非主线程调用时切回主线程再显示
     */
    private static void show(final String msg) {
        if (msg == null || msg.length() == 0) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
