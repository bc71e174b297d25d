/*
 * Fills the member goods rows of the BGA RecyclerView adapter. For each row it loads the first
 * image through Glide and sets the name, a combined doctor and institution line, the price string,
 * and the platform price string as the model supplies them.
 */
package com.valvira.yimei.ui.flower.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.valvira.yimei.R;
import com.valvira.yimei.ui.flower.bean.FlowerCardVipBean;

/**
 * @describe 花花会员Goods展示
 */
public class FlowerVipGoodsRecyclerAdapter extends BGARecyclerViewAdapter<FlowerCardVipBean.GoodsListBean> {

    public FlowerVipGoodsRecyclerAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_flower_vip_goods_recycler);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, FlowerCardVipBean.GoodsListBean model) {
        Glide.with(mContext).load(model.getGoodsImageOneUrl()).into(helper.getImageView(R.id.item_flower_vip_goods_image));
        helper.setText(R.id.item_flower_vip_goods_name, model.getGoodsName());
        // Doctor names and institution are joined with one space, so "Dr A" and "Clinic B" show as
        // "Dr A Clinic B".
        helper.setText(R.id.item_flower_vip_goods_owner,model.getDoctorNames()+" "+model.getInstitutionName());
        helper.setText(R.id.item_flower_vip_goods_onlinePay, model.getFlowerPriceStr());
        // The platform price is shown as the model's preformatted string, with no label added
        // here.
        helper.setText(R.id.item_flower_vip_goods_platformPrice, model.getPlatformPriceStr());
    }
}
