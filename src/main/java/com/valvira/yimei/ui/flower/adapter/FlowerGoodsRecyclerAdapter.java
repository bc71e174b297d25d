/*
 * RecyclerView adapter for recommended goods, built on the BGA base adapter, which inflates the
 * row layout named in the constructor. For each row, fillData loads the first image through Glide
 * using the base class's context and sets the name, the institution, the price string and the
 * platform price.
 */
package com.valvira.yimei.ui.flower.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.valvira.yimei.R;
import com.valvira.yimei.ui.me.bean.RecommendItemBean;

public class FlowerGoodsRecyclerAdapter extends BGARecyclerViewAdapter<RecommendItemBean.ListBean> {
    public FlowerGoodsRecyclerAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_flower_goods_recycler);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RecommendItemBean.ListBean model) {
        Glide.with(mContext)
                .load(model.getGoodsImageOneUrl())
                .into(helper.getImageView(R.id.item_flower_goods_image));
        helper.setText(R.id.item_flower_goods_name, model.getGoodsName());
        helper.setText(R.id.item_flower_goods_institutionName, model.getInstitutionName());
        helper.setText(R.id.item_flower_goods_onlinePay,model.getFlowerPriceStr());
        // The raw platform price gets its label and currency sign here; a price of 1280 shows as
        // 平台价：¥1280.
        helper.setText(R.id.item_flower_goods_platformPrice,"平台价：¥"+model.getPlatformPrice());
    }
}
