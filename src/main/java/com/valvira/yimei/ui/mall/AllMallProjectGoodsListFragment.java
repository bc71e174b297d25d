/*
 * Supplies BaseMallFilterFragment with its category goods list, the city used to start the
 * trade-area filter, and the handling of a chosen trade area. getListFragment picks the list
 * factory from whichever category key is in the arguments. onTradeFilterCallback passes the chosen
 * area to the list as filter params.
 */
package com.valvira.yimei.ui.mall;

import com.valvira.yimei.cache.AreaCacheManager;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.ui.base.BaseProjectListFragment;
import com.valvira.yimei.ui.me.bean.AreaNodeBean;
import com.valvira.yimei.utils.SPUtils;
import com.valvira.yimei.utils.StringUtils;

public class AllMallProjectGoodsListFragment extends BaseMallFilterFragment {

    @Override
    public BaseProjectListFragment getListFragment() {
        // Checks the project id first, then the first-level class id. With no arguments or neither
        // key, the list gets no category filter.
        return getArguments() != null ?
                getArguments().containsKey("EXTRA_CATEGORY_PROJECT_ID") ?
                        AllMallListByCategoryFragment.getInstance(getArguments().getString("EXTRA_CATEGORY_PROJECT_ID", "-1"))
                        :
                        getArguments().containsKey("EXTRA_CATEGORY_CLASS_ONE_ID") ?
                                AllMallListByCategoryFragment.getInstanceByClassId(getArguments().getString("EXTRA_CATEGORY_CLASS_ONE_ID", "-1"))
                                :
                                new AllMallListByCategoryFragment()
                :
                new AllMallListByCategoryFragment();
    }

    /**
     * 获取筛选初始化城市
     */
    @Override
    public String getTradeInitCityId() {
        // The city comes from the selected city first, then the device's located city, then
        // "全部城市".
        String currentCity;
        //当前选中的城市
        if (StringUtils.isNotEmpty(SPUtils.getString("MY_SELECTED_LOCATION", ""))) {
            currentCity = SPUtils.getString("MY_SELECTED_LOCATION", "");
        }
        //当前定位的城市
        else if (StringUtils.isNotEmpty(SPUtils.getString("MY_DEVICE_LOCATION", ""))) {
            currentCity = SPUtils.getString("MY_DEVICE_LOCATION", "");
        }
        //默认全部城市
        else {
            currentCity = "全部城市";
        }
        //获取城市对应areaid
        currentCity = AreaCacheManager.getAreaIdFromName(currentCity.equals("全部城市") ? "南昌市" : currentCity);
        return currentCity;
    }

    /**
     * 商圈筛选
     */

    @Override
    public void onTradeFilterCallback(final AreaNodeBean bean) {
        super.onTradeFilterCallback(bean);
        // The same area id is sent both as tradeId and as tradeAreaId.
        setFilter(new MapHelper().params("tradeId", bean.getAreaId()).param("tradeAreaId", bean.getAreaId()).build());
    }

    @Override
    public boolean needFilterDetail() {
        return true;
    }
}
