/*
 * Filter screen for institution goods. It builds the list fragment from an optional project id or
 * class-one id found in the fragment arguments. It picks the starting trade city from stored
 * preferences. When a trade area is chosen, it sends that area's id back to the list as the
 * filter.
 */
package com.valvira.yimei.ui.home.mt;

import com.valvira.yimei.cache.AreaCacheManager;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.ui.base.BaseProjectListFragment;
import com.valvira.yimei.ui.home.bean.DoInstitutionGoodsTypeBean;
import com.valvira.yimei.ui.mall.BaseMallFilterFragment;
import com.valvira.yimei.ui.me.bean.AreaNodeBean;
import com.valvira.yimei.utils.SPUtils;
import com.valvira.yimei.utils.StringUtils;

public class AllProjectInstitutionGoodsListFragment extends BaseMallFilterFragment {


    @Override
    public BaseProjectListFragment getListFragment() {
        DoInstitutionGoodsTypeBean typeBean = new DoInstitutionGoodsTypeBean();
        // The project id takes precedence: the class-one id is read only when no project id key
        // exists. With neither key, or with no arguments at all, the type bean stays unset.
        if(getArguments() != null){
            if(getArguments().containsKey("EXTRA_CATEGORY_PROJECT_ID")){
                typeBean.setProjectId(getArguments().getString("EXTRA_CATEGORY_PROJECT_ID",""));
            }else if(getArguments().containsKey("EXTRA_CATEGORY_CLASS_ONE_ID")){
                typeBean.setClassOneId(getArguments().getString("EXTRA_CATEGORY_CLASS_ONE_ID",""));
            }
        }
        return MtInstitutionProjectListFragment.getInstance(typeBean);
    }

    @Override
    public String getTradeInitCityId() {
        // Lookup order: the city the user selected, then the device location, then the all-cities
        // label "全部城市".
        String mySelectedLocation = "";
        if (StringUtils.isNotEmpty(SPUtils.getString("MY_SELECTED_LOCATION", ""))) {
            mySelectedLocation = SPUtils.getString("MY_SELECTED_LOCATION", "");
        } else if (StringUtils.isNotEmpty(SPUtils.getString("MY_DEVICE_LOCATION", ""))) {
            mySelectedLocation = SPUtils.getString("MY_DEVICE_LOCATION", "");
        } else {
            mySelectedLocation = "全部城市";
        }
        // Both the all-cities label and an empty preference end here, so the starting city is
        // always a concrete city name. For example, with no stored values the id is looked up for
        // "南昌市".
        if (mySelectedLocation.equals("全部城市")) {
            mySelectedLocation = "南昌市";
        }

        return AreaCacheManager.getAreaIdFromName(mySelectedLocation);
    }

    @Override
    public void onTradeFilterCallback(AreaNodeBean areaNodeBean) {
        super.onTradeFilterCallback(areaNodeBean);
        // Runs after the base class has handled the callback. The same area id is sent under both
        // the "tradeId" and "tradeAreaId" keys.
        setFilter(new MapHelper()
                .params("tradeId", areaNodeBean.getAreaId())
                .param("tradeAreaId", areaNodeBean.getAreaId())
                .build());
    }

    @Override
    public boolean needFilterDetail() {
        return true;
    }
}
