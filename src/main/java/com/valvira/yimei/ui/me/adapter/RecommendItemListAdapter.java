/*
 * Binds RecommendItemBean.ListBean items to the recommend-item row: cover image, goods name,
 * doctor and institution names, appointment count and current price. Below the price the row shows
 * one of two texts, chosen per item by getIsFlower. The first is the retail price struck through;
 * the other is the flower price.
 */
package com.valvira.yimei.ui.me.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.valvira.yimei.R;
import com.valvira.yimei.ui.me.bean.RecommendItemBean;

public class RecommendItemListAdapter extends BGARecyclerViewAdapter<RecommendItemBean.ListBean> {
    public RecommendItemListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_recommend_item_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RecommendItemBean.ListBean model) {
        Glide.with(mContext)
                .load(model.getGoodsImageOneUrl())
                .error(R.drawable.error_no_network_new)
                .into(helper.getImageView(R.id.item_recommend_item_cover_img));
        helper.setText(R.id.item_recommend_item_name_tv, model.getGoodsName());
        helper.setText(R.id.item_recommend_item_owner_tv, model.getDoctorNames() + "  " + model.getInstitutionName());
        // The sell count is turned into a string and passed as the format argument of
        // R.string.text_appointment.
        helper.setText(R.id.item_recommend_item_appointment_num_tv, mContext.getString(R.string.text_appointment, "" + model.getSellNum()));
        helper.setText(R.id.item_recommend_item_now_price_tv, model.getPlatformPrice());

        TextView tvBeforePrice = helper.getTextView(R.id.item_recommend_item_before_price_tv);
        TextView tvFlowerPrice = helper.getTextView(R.id.item_recommend_item_flower_price_tv);

        // A value of 0 shows the struck retail price and hides the flower view; any other value
        // shows the flower price and hides the retail view. Both visibilities are set each time so
        // a reused row keeps nothing from an earlier item.
        if (model.getIsFlower() == 0) {
            Spannable WordtoSpan = new SpannableString(model.getRetailPriceStr());
            // The strike runs from 0 to the full length of the retail string, so a 4-character
            // string gets a span covering indexes 0 to 4 and every character is struck.
            WordtoSpan.setSpan(new StrikethroughSpan(), 0, model.getRetailPriceStr().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvBeforePrice.setText(WordtoSpan);
            tvBeforePrice.setVisibility(View.VISIBLE);
            tvFlowerPrice.setVisibility(View.GONE);
        } else {
            tvFlowerPrice.setText(model.getFlowerPriceStr());
            tvFlowerPrice.setVisibility(View.VISIBLE);
            tvBeforePrice.setVisibility(View.GONE);
        }
    }
}
