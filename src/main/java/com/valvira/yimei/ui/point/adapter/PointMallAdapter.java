/*
 * Binds each PointMallBean to an item_point_mall row in a RecyclerView: Glide loads the goods
 * image, and the view holder helper sets the content text and the point cost, which gets the 积分
 * suffix.
 */
package com.valvira.yimei.ui.point.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.valvira.yimei.R;
import com.valvira.yimei.ui.point.bean.PointMallBean;

public class PointMallAdapter extends BGARecyclerViewAdapter<PointMallBean>{

    public PointMallAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_point_mall);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PointMallBean model) {
        // If the image fails to load, Glide shows the error_no_network_new drawable in its place.
        Glide.with(mContext).load(model.getGoodImage()).error(R.drawable.error_no_network_new).into(helper.getImageView(R.id.item_point_mall_iv));
        helper.setText(R.id.item_point_mall_tv_content, model.getGoodContent())
                .setText(R.id.item_point_mall_tv_point, model.getPoint() + "积分");
    }
}
