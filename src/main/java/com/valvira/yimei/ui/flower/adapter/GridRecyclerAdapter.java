/*
 * Binds GridRecyclerBean items into item_grid_recycler rows of a RecyclerView, setting each row's
 * icon resource and name text from its model.
 */
package com.valvira.yimei.ui.flower.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.valvira.yimei.R;
import com.valvira.yimei.ui.flower.bean.GridRecyclerBean;

public class GridRecyclerAdapter extends BGARecyclerViewAdapter<GridRecyclerBean> {
    public GridRecyclerAdapter(RecyclerView recyclerView ) {
        super(recyclerView, R.layout.item_grid_recycler);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, GridRecyclerBean model) {
        helper.setImageResource(R.id.item_grid_recycler_icon,model.getIcon())
        .setText(R.id.item_grid_recycler_name,model.getName());
    }
}
