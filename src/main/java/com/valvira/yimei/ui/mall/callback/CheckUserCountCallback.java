/*
 * Contract reporting how many users are checked after each change.
 */
package com.valvira.yimei.ui.mall.callback;

/**
 * 选择用户个数变化时的回调
 */
public interface CheckUserCountCallback {
    void onChecked(int checkedCount);
}
