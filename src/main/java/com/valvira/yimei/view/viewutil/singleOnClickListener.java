/*
 * Click listener that drops any click arriving less than MIN_CLICK_DELAY_TIME milliseconds after
 * the last accepted one and passes the rest on to the subclass's singleOnClick.
 */
package com.valvira.yimei.view.viewutil;

import android.view.View;

public abstract class singleOnClickListener implements View.OnClickListener {
    OnSingleClickListener onSingleClickListener;
    private long lastClickTime;
    /**
     * 设置最小双击时间间隔
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    private void setOnSingleClickListener(OnSingleClickListener onSingleClickListener){

        this.onSingleClickListener =onSingleClickListener;
    }


    @Override
    public void onClick(View v) {
        long currentClickTime = System.currentTimeMillis();
        long elapsedTime = currentClickTime - lastClickTime;

        // lastClickTime starts at 0, so the first click passes. The time is measured from the last
        // accepted click, because ignored clicks never update it: with one accepted at t, a click
        // at t+600 is dropped and one at t+1000 passes.
        if (elapsedTime < MIN_CLICK_DELAY_TIME) {
            return;
        }
        lastClickTime = currentClickTime;
        singleOnClick(v);
    }
    public abstract void singleOnClick(View v);
}
