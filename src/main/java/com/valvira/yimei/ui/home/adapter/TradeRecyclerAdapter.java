/*
 * Lists area nodes and marks the one whose name equals the stored tag with a visible indicator
 * image and theme-blue text. Both branches set indicator and colour on every bind, so a recycled
 * row loses any earlier mark.
 */
package com.valvira.yimei.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.valvira.yimei.R;
import com.valvira.yimei.ui.me.bean.AreaNodeBean;
import com.valvira.yimei.utils.UiUtils;

public class TradeRecyclerAdapter extends BGARecyclerViewAdapter<AreaNodeBean>{

    private String tag;

    public TradeRecyclerAdapter(RecyclerView recyclerView){
        super(recyclerView, R.layout.item_trade_layout);
    }

    /**
     * Only stores the name; a null tag matches no row, and rows on screen update only when
     * rebound.
     */
    public void setTag(String tag){
        this.tag = tag;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AreaNodeBean model){
            if(model.getAreaName().equals(tag)){
                helper.getImageView(R.id.item_current).setVisibility(View.VISIBLE);
                helper.setTextColor(R.id.item_province, UiUtils.getColor(R.color.theme_blue_bg));
            }else {
                helper.getImageView(R.id.item_current).setVisibility(View.GONE);
                helper.setTextColor(R.id.item_province, UiUtils.getColor(R.color.black));
            }

        helper.setText(R.id.item_province, model.getAreaName());

    }

}
