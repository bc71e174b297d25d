/*
 * Binds area nodes into a list of city chips and highlights the one whose name equals the stored
 * tag. fillData sets both text colour and background on every bind, so a recycled row never keeps
 * the highlight of the city it showed before.
 */
package com.valvira.yimei.ui.home.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.valvira.yimei.R;
import com.valvira.yimei.ui.me.bean.AreaNodeBean;
import com.valvira.yimei.utils.UiUtils;

public class CityRecyclerAdapter extends BGARecyclerViewAdapter<AreaNodeBean>{

    private String tag;

    public CityRecyclerAdapter(RecyclerView recyclerView){
        super(recyclerView, R.layout.item_citychild);
    }

    /**
     * Only stores the name, so rows already on screen change only when the adapter rebinds them.
     * Until this is called the tag is null and no row matches.
     */
    public void setTag(String tag){
        this.tag=tag;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AreaNodeBean model) {
            helper.setText(R.id.item_city_child, model.getAreaName());
            if(model.getAreaName().equals(tag)){
                helper.setTextColor(R.id.item_city_child, UiUtils.getColor(R.color.white));
                helper.setBackgroundRes(R.id.item_city_child,R.drawable.bg_theme_item);
            }else {
                helper.setTextColor(R.id.item_city_child, UiUtils.getColor(R.color.black));
                helper.setBackgroundRes(R.id.item_city_child,R.drawable.bg_search_hot);
            }
    }
}
