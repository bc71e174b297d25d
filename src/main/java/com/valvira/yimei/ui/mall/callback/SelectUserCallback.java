/*
 * Reports a selected user's list position together with id and provider strings.
 */
package com.valvira.yimei.ui.mall.callback;

/**
 * 用户是否选中的回调
 */
public interface SelectUserCallback {
    void onUserSelected(int position, String id, String provider);
}
