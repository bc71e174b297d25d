/*
 * Fills each entry cell of the personal-centre grid from a MeItemBean: a local icon resource, a
 * name and an optional count badge.
 */
package com.valvira.yimei.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.valvira.yimei.R;
import com.valvira.yimei.ui.me.bean.MeItemBean;

/**
 * 我的-功能入口宫格：图标、名称，右上角角标显示数量（如购物车件数），超过 99 显示 99+。
 */
public class MeRecyclerAdapter extends BGARecyclerViewAdapter<MeItemBean> {

    public MeRecyclerAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_me_grid_recycler);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MeItemBean model) {
        helper.setImageResource(R.id.item_me_grid_icon, model.getIcon());
        helper.setText(R.id.item_me_grid_name, model.getName());
        // Cells are recycled, so the else branch must hide the badge explicitly, or a reused cell
        // could keep another item's count. Example: a count of 120 shows 99+, a count of 5 shows
        // 5, and a count of 0 or a non-shopping item hides the badge.
        if (model.isShopping() && model.getShoppingCount() > 0) {
            helper.setVisibility(R.id.item_me_grid_count, View.VISIBLE);
            helper.setText(R.id.item_me_grid_count, model.getShoppingCount() > 99 ? "99+" : String.valueOf(model.getShoppingCount()));
        } else {
            helper.setVisibility(R.id.item_me_grid_count, View.GONE);
        }
    }
}
