/*
 * Thin wrappers over android.util.Log at info, debug and error levels that pass
 * String.valueOf(msg) in place of msg.
 */
package com.valvira.yimei.utils;

import android.util.Log;

/**
 * 日志工具类，null 信息打印为 "null"
 */
public class LogUtils {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
