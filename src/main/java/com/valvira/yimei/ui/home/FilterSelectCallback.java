/*
 * Callbacks a picker uses to report a chosen city, trade area, sort option or combined filter to
 * its host.
 */
package com.valvira.yimei.ui.home;

import com.valvira.yimei.ui.me.bean.AreaNodeBean;

public interface FilterSelectCallback {
    void onCitySelected(AreaNodeBean areaNodeBean);

    void onTradeFilterCallback(AreaNodeBean areaNodeBean);

    void onSortFilterCallback(String key, String value);

    void onFilterDetailCallback(String tradeAreaId, String sortKey, String sortValue);
}
