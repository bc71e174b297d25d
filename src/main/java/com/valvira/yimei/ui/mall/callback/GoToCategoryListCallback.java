/*
 * Contract with one no-argument method for opening the category page.
 */
package com.valvira.yimei.ui.mall.callback;

/**
 * 跳转至分类页面的回调
 */
public interface GoToCategoryListCallback {
    void onGoToPage();
}
