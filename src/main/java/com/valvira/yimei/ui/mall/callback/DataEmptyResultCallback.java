/*
 * Contract fired with no data when a data collection turns out empty.
 */
package com.valvira.yimei.ui.mall.callback;

/**
 * 数据集合空时候的回调
 */
public interface DataEmptyResultCallback {
    void onEmptyCallback();
}
