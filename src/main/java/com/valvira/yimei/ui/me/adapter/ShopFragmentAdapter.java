/*
 * Fills the recommended-goods row layout with one of a shop's goods: cover image, name, sales
 * count and price. It also hides the day label that this shared layout contains.
 */
package com.valvira.yimei.ui.me.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.valvira.yimei.R;
import com.valvira.yimei.ui.me.bean.ShopFragmentBean;

/**
 * 代理人店铺的商品行（与推荐商品同一行布局）
 */
public class ShopFragmentAdapter extends BGARecyclerViewAdapter<ShopFragmentBean> {

    public ShopFragmentAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_recommend_item_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ShopFragmentBean model) {
        // Glide loads the cover into the row's image view and swaps in a local error image if the
        // load fails.
        Glide.with(mContext)
                .load(model.getGoodsImageOneUrl())
                .error(R.drawable.error_no_network_new)
                .into(helper.getImageView(R.id.item_recommend_item_cover_img));
        helper.setText(R.id.item_recommend_item_name_tv, model.getGoodsName());
        // The sales count is made into a string and formatted into the text_appointment resource.
        helper.setText(R.id.item_recommend_item_appointment_num_tv, mContext.getString(R.string.text_appointment, "" + model.getSellNum()));
        // The price double is printed through string concatenation, so 99 shows as "99.0".
        helper.setText(R.id.item_recommend_item_now_price_tv, "" + model.getPlatformPrice());
        // Hidden on every bind, so a recycled row never shows the day label.
        helper.setVisibility(R.id.item_recommend_item_tv_day, View.GONE);
    }
}
