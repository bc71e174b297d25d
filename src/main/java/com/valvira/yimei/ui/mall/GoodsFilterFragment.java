/*
 * Supplies the goods tab of the mall filter screen: it plugs an AllMallListFragment into
 * BaseMallFilterFragment and filters it by the picked trade area. Unlike the doctor and
 * institution tabs, the starting city comes from saved preferences, and the detail filter panel is
 * turned on.
 */
package com.valvira.yimei.ui.mall;

import android.os.Bundle;

import com.valvira.yimei.cache.AreaCacheManager;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.ui.base.BaseProjectListFragment;
import com.valvira.yimei.ui.me.bean.AreaNodeBean;
import com.valvira.yimei.utils.SPUtils;
import com.valvira.yimei.utils.StringUtils;

public class GoodsFilterFragment extends BaseMallFilterFragment
{


    @Override
    public BaseProjectListFragment getListFragment()
    {
        return new AllMallListFragment();
    }

    @Override
    public String getTradeInitCityId()
    {
        String myAddress;
        // The user's chosen location wins, then the device location, and only when both are empty
        // does it fall back to the literal 全部城市.
        if(StringUtils.isNotEmpty(SPUtils.getString("MY_SELECTED_LOCATION", "")))
        {
            myAddress = SPUtils.getString("MY_SELECTED_LOCATION", "");
        }else if(StringUtils.isNotEmpty(SPUtils.getString("MY_DEVICE_LOCATION", "")))
        {
            myAddress = SPUtils.getString("MY_DEVICE_LOCATION", "");
        }else {
            myAddress = "全部城市";
        }
        // The literal 全部城市 becomes 南昌市, whether it came from the fallback or was stored as a
        // preference value.
        if(myAddress.equals("全部城市"))
        {
            myAddress = "南昌市";
        }

        // The city name is turned into an area id through AreaCacheManager, so the result depends
        // on that cache knowing the name.
        return AreaCacheManager.getAreaIdFromName(myAddress);
    }

    public static BaseMallFilterFragment getInstance(String keyWord)
    {
        Bundle bundle = new Bundle();
        bundle.putString("keyWord", keyWord);
        BaseMallFilterFragment tab = new GoodsFilterFragment();
        tab.setArguments(bundle);
        return tab;
    }


    @Override
    public void onTradeFilterCallback(AreaNodeBean areaNodeBean)
    {
        super.onTradeFilterCallback(areaNodeBean);
        // The base handling runs first, then the area id alone becomes the list filter under
        // "tradeId".
        setFilter(new MapHelper().params("tradeId", areaNodeBean.getAreaId()).build());
    }

    @Override
    public boolean needAutoLocation()
    {
        return false;
    }

    @Override
    public boolean needFilterDetail()
    {
        return true;
    }
}
