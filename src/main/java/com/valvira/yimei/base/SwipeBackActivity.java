package com.valvira.yimei.base;

import android.support.v7.app.AppCompatActivity;

import com.kaopiz.kprogresshud.KProgressHUD;

/**
 * 所有 Base*Activity 的父类：提供网络加载提示框。
 * (The swipe-to-go-back gesture of the original is not needed here.)
 */
public abstract class SwipeBackActivity extends AppCompatActivity {

    /**
     * 加载提示框
     */
    private KProgressHUD loadingHud;

    //网络加载提示框显示
    public void showLoading() {
        showLoading("加载中...");
    }

    /**
     * msg is used only when no HUD exists yet.
     */
    public void showLoading(String msg) {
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
}
