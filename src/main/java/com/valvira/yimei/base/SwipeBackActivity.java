/*
 * Base activity that supplies a lazily built progress HUD and an optional local broadcast hook.
 * showLoading creates the KProgressHUD on first use and shows it if hidden, and hideLoading
 * dismisses it. registerLocalBroadcast routes Constant.ACTION_LOCAL broadcasts to onBroadReceiver.
 * onDestroy unregisters that receiver and dismisses the HUD before the window goes away.
 */
package com.valvira.yimei.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;

import com.valvira.yimei.app.Constant;
import com.kaopiz.kprogresshud.KProgressHUD;

/**
 * 所有 Base*Activity 的父类：网络加载提示框，以及推送转发的本地广播（Constant.ACTION_LOCAL）。
 * (The swipe-to-go-back gesture of the original is not needed here.)
 */
public abstract class SwipeBackActivity extends AppCompatActivity {

    /**
     * 加载提示框
     */
    private KProgressHUD loadingHud;

    /**
     * registerLocalBroadcast 注册的接收器，页面销毁时注销
     */
    private BroadcastReceiver localReceiver;

    //网络加载提示框显示
    public void showLoading() {
        showLoading("加载中...");
    }

    /**
     * msg is used only when no HUD exists yet.
     */
    public void showLoading(String msg) {
        // A finishing activity's window is going away, so no HUD is shown on it.
        if (isFinishing()) {
            return;
        }
        if (loadingHud == null) {
            loadingHud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel(msg)
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f);
        }
        // Prevents showing the same HUD twice when showLoading is called again while it is
        // visible.
        if (!loadingHud.isShowing()) {
            loadingHud.show();
        }
    }

    //网络加载提示框关闭
    public void hideLoading() {
        if (loadingHud != null && loadingHud.isShowing()) {
            loadingHud.dismiss();
        }
    }

    /**
     * 接收 JpushNotification 转发的本地广播（action 为 Constant.ACTION_LOCAL，附带 "action" 和
     * "value"），收到后调用 onBroadReceiver。重复调用只注册一次。
     */
    public void registerLocalBroadcast() {
        if (localReceiver != null) {
            return;
        }
        localReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onBroadReceiver(context, intent);
            }
        };
        // LocalBroadcastManager delivers only broadcasts sent within this app process.
        LocalBroadcastManager.getInstance(this).registerReceiver(localReceiver, new IntentFilter(Constant.ACTION_LOCAL));
    }

    /**
     * 本地广播回调，子类覆盖
     */
    public void onBroadReceiver(Context context, Intent intent) {
    }

    @Override
    protected void onDestroy() {
        // Unregistered and cleared before super.onDestroy, so the manager no longer holds this
        // activity through the receiver.
        if (localReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(localReceiver);
            localReceiver = null;
        }
        // Dismisses a HUD that is still on screen so it is not left attached to a destroyed
        // activity.
        hideLoading();
        super.onDestroy();
    }
}
