/*
 * Stores and reads simple values in one private preferences file, opened through the App singleton
 * on every call; string lists are kept as a JSON array in a single string entry.
 */
package com.valvira.yimei.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valvira.yimei.app.App;

import java.util.List;

/**
 * SharedPreferences 工具类（文件名 yimei_sp）
 */
public class SPUtils {

    private static final String FILE_NAME = "yimei_sp";

    private static SharedPreferences sp() {
        return App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // already sees the value.
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    /**
     * 以 json 数组保存字符串列表
     */
    public static void putStrListValue(String key, List<String> list) {
        // The list is saved as an ordinary string entry, so getString on the same key returns the
        // raw JSON.
        sp().edit().putString(key, new Gson().toJson(list)).apply();
    }

    /**
     * 未保存过时返回 null
     */
    public static List<String> getStrListValue(String key) {
        String json = sp().getString(key, null);
        if (json == null || json.length() == 0) {
            return null;
        }
        // Text that is not a JSON string array throws a JsonSyntaxException here rather than
        // returning null.
        return new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }
}
