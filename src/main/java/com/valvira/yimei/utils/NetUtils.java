/*
 * Checks connectivity through the hyphenate NetUtils and shows an error toast when there is none.
 */
package com.valvira.yimei.utils;

import android.content.Context;

/**
 * 网络状态工具类
 */
public class NetUtils {

    /**
     * 有网络返回 true；无网络时提示并返回 false
     */
    public static boolean isConnectedAndToast(Context context) {
        // Fully qualified because that class shares this class's simple name.
        boolean connected = com.hyphenate.util.NetUtils.hasNetwork(context);
        if (!connected) {
            ToastUtil.showToastError("网络连接不可用，请检查网络设置");
        }
        return connected;
    }
}
