/*
 * Supplies the institution-by-trade-area list screen's settings to the shared mall filter base:
 * which list fragment to show, the starting area id, and a set of fixed flags. The starting id
 * comes from stored location names. Picking an area replaces the list filter with a map holding
 * only that area's id under "tradeId".
 */
package com.valvira.yimei.ui.home;

import com.valvira.yimei.cache.AreaCacheManager;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.ui.base.BaseProjectListFragment;
import com.valvira.yimei.ui.mall.BaseMallFilterFragment;
import com.valvira.yimei.ui.me.bean.AreaNodeBean;
import com.valvira.yimei.utils.SPUtils;
import com.valvira.yimei.utils.StringUtils;

import java.util.Map;

public class ALLInstitutionOfTradeFilterFragment extends BaseMallFilterFragment {

    @Override
    public BaseProjectListFragment getListFragment() {
        return new AllInstitutionOfTradeListFragment();
    }

    @Override
    public String getTradeInitCityId() {
        // Prefers the user-chosen location, then the device location. When both are empty the
        // "全部城市" label is used, and that label is swapped for a fixed city name, so the area
        // lookup always gets a concrete city.
        String cityName = SPUtils.getString("MY_SELECTED_LOCATION", "");
        if (StringUtils.isNotEmpty(cityName)){
            cityName = SPUtils.getString("MY_SELECTED_LOCATION", "");
        }else if (StringUtils.isNotEmpty(SPUtils.getString("MY_DEVICE_LOCATION", ""))){
            cityName = SPUtils.getString("MY_DEVICE_LOCATION", "");
        }else{
            cityName = "全部城市";
        }
        return AreaCacheManager.getAreaIdFromName(cityName.equals("全部城市") ? "南昌市" : cityName);
    }

    @Override
    public void onTradeFilterCallback(AreaNodeBean selectAreaNode) {
        super.onTradeFilterCallback(selectAreaNode);
        Map<String, String> filter = new MapHelper().params("tradeId", selectAreaNode.getAreaId()).build();
        setFilter(filter);
    }

    @Override
    public boolean needFilterDetail() {
        return false;
    }

    @Override
    public String getSortByKey() {
        return "sortBy";
    }


    @Override
    public boolean needTradItem() {
        return true;
    }

    @Override
    public boolean isInstitutionList() {
        return true;
    }

    @Override
    public boolean needAutoLocation() {
        return false;
    }
}
