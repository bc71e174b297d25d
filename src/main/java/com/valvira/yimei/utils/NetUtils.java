package com.valvira.yimei.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具类
 */
public class NetUtils {

    public static boolean hasNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 有网络返回 true；无网络时提示并返回 false
     */
    public static boolean isConnectedAndToast(Context context) {
        boolean connected = hasNetwork(context);
        if (!connected) {
            ToastUtil.showToastError("网络连接不可用，请检查网络设置");
        }
        return connected;
    }
}
