/*
 * Reads colours, strings, arrays, dimensions, display height and package version data. Resources
 * are resolved through the context from App.getInstance unless the caller passes a context in.
 * Both version getters share packageInfo, which turns any lookup exception into null, so they
 * return 0 or an empty string instead.
 */
package com.valvira.yimei.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;

import com.valvira.yimei.app.App;

/**
 * 资源、尺寸、版本等 UI 工具类
 */
public class UiUtils {

    private static Context context() {
        return App.getInstance();
    }

    private static Resources resources() {
        return context().getResources();
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(context(), colorId);
    }

    public static String getString(int stringId) {
        return resources().getString(stringId);
    }

    public static String[] getArray(int arrayId) {
        return resources().getStringArray(arrayId);
    }

    /**
     * 尺寸资源的像素值
     */
    public static int getDimension(int dimenId) {
        return resources().getDimensionPixelSize(dimenId);
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 10.3 dp at density 2.0 gives 20.6 + 0.5 = 21.1, so 21 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(float dp) {
        return dp2px(context(), dp);
    }

    public static int getDisplayHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo() {
        try {
            return context().getPackageManager().getPackageInfo(context().getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 资源图片转为 android.resource:// 形式的地址
     */
    public static String imageTranslateUri(Context context, int resId) {
        Resources r = context.getResources();
        return "android.resource://" + r.getResourcePackageName(resId) + "/"
                + r.getResourceTypeName(resId) + "/" + r.getResourceEntryName(resId);
    }
}
