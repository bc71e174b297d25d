/*
 * Supplies the institution tab of the mall filter screen: it plugs an AllInstitutionListFragment
 * into BaseMallFilterFragment and filters it by the picked trade area. The starting city is fixed,
 * with no auto-location and no detail filter panel.
 */
package com.valvira.yimei.ui.mall;

import android.os.Bundle;

import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.ui.base.BaseProjectListFragment;
import com.valvira.yimei.ui.me.bean.AreaNodeBean;

public class InstitutionListFilterFragment extends BaseMallFilterFragment
{

    @Override
    public BaseProjectListFragment getListFragment()
    {
        return new AllInstitutionListFragment();
    }

    /**
     * The search keyword goes into the "keyWord" argument, as in the doctor and goods tabs.
     */
    public static BaseMallFilterFragment getInstance(String keyWord)
    {
        Bundle bundle = new Bundle();
        bundle.putString("keyWord", keyWord);
        BaseMallFilterFragment tab = new InstitutionListFilterFragment();
        tab.setArguments(bundle);
        return tab;
    }


    @Override
    public void onTradeFilterCallback(AreaNodeBean areaNodeBean)
    {
        super.onTradeFilterCallback(areaNodeBean);
        // After the base handling, the chosen area id becomes the only filter entry, "tradeId".
        setFilter(new MapHelper().params("tradeId", areaNodeBean.getAreaId()).build());
    }

    @Override
    public String getTradeInitCityId()
    {
        // It returns the same fixed city id as the doctor tab, whatever the saved locations are.
        return "360100";
    }

    @Override
    public boolean needAutoLocation()
    {
        return false;
    }

    @Override
    public boolean needFilterDetail()
    {
        return false;
    }
}
