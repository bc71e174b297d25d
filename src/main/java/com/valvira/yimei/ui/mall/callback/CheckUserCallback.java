/*
 * Contract notified with no arguments once a user has been selected.
 */
package com.valvira.yimei.ui.mall.callback;

/**
 * 用户选择结果的回调
 */
public interface CheckUserCallback {
    void onUserSelected();
}
