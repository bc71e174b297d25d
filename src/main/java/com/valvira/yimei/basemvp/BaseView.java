/*
 * View contract: show and hide a loading indicator, plus error and toast messages.
 */
package com.valvira.yimei.basemvp;

/**
 *  Activity.Fragment 视图接口
 */

public interface BaseView {

    void showLoading();

    void hideLoading();

    void showError(String message);

    void showToast(String message);
}
