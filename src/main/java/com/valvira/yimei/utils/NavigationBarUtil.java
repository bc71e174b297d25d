/*
 * Reads the platform's config_showNavigationBar boolean resource to tell whether an on-screen
 * navigation bar is configured.
 */
package com.valvira.yimei.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * 虚拟导航栏工具类
 */
public class NavigationBarUtil {

    /**
     * 系统配置是否显示虚拟导航栏
     */
    public static boolean hasNavigationBar(Context context) {
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        // getIdentifier returns 0 when the resource is absent, and the check then skips getBoolean
        // and gives false.
        return id > 0 && rs.getBoolean(id);
    }
}
