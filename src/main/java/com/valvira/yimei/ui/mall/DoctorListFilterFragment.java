/*
 * Supplies the doctor tab of the mall filter screen: it plugs an AllDoctorListFragment into
 * BaseMallFilterFragment and turns a picked trade area into a "tradeId" filter on that list. Area
 * selection starts from a fixed city id, with no auto-location and no detail filter panel.
 */
package com.valvira.yimei.ui.mall;

import android.os.Bundle;

import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.ui.base.BaseProjectListFragment;
import com.valvira.yimei.ui.me.bean.AreaNodeBean;

public class DoctorListFilterFragment extends BaseMallFilterFragment
{

    @Override
    public BaseProjectListFragment getListFragment()
    {
        return new AllDoctorListFragment();
    }

    /**
     * The keyword travels in the arguments Bundle under "keyWord", so it is restored along with
     * the fragment instead of being held in a field.
     */
    public static BaseMallFilterFragment getInstance(String keyWord)
    {
        Bundle bundle = new Bundle();
        bundle.putString("keyWord", keyWord);
        BaseMallFilterFragment tab = new DoctorListFilterFragment();
        tab.setArguments(bundle);
        return tab;
    }


    @Override
    public void onTradeFilterCallback(AreaNodeBean areaNodeBean)
    {
        super.onTradeFilterCallback(areaNodeBean);
        // The base handling runs first, then only the area id is sent on as the filter map, e.g.
        // {tradeId=<areaId>}.
        setFilter(new MapHelper().params("tradeId", areaNodeBean.getAreaId()).build());
    }

    @Override
    public String getTradeInitCityId()
    {
        // The id is fixed, so this tab ignores any location the user saved.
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
