/*
 * Receives a chosen filter item's position, and notice when the filter closes.
 */
package com.valvira.yimei.ui.mall.callback;

/**
 * 筛选器内容被选择时的回调
 */
public interface FilterItemClickCallback {

    int VIEW_CITY = 0;

    void onFilterItemClicked(int position);

    void onFilterClosed();

}
