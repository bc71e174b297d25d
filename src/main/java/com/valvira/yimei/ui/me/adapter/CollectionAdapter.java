/*
 * Binds each CollectionBean to the recommend-item row: cover image via Glide, goods name, doctor
 * and institution, appointment count, current price, and a struck-through copy of the price. When
 * type is false, rows are grouped by getFootCreateDate. A day header shows on the first row and on
 * any row whose date differs from the previous row's. The data must therefore already be ordered
 * by that date for each date to get a single header.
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
import com.valvira.yimei.ui.me.bean.CollectionBean;
import com.valvira.yimei.utils.StringUtils;

public class CollectionAdapter  extends BGARecyclerViewAdapter<CollectionBean> {

    /**
     * When true the day header is hidden on every row; when false fillData decides it by comparing
     * each row with the one before it.
     */
    private boolean type;

    public CollectionAdapter(RecyclerView recyclerView, boolean type) {
        super(recyclerView, R.layout.item_recommend_item_list);
        this.type = type;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CollectionBean model) {
        Glide.with(mContext)
                .load(model.getGoodsImageOneUrl())
                .error(R.drawable.error_no_network_new)
                .into(helper.getImageView(R.id.item_recommend_item_cover_img));
        helper.setText(R.id.item_recommend_item_name_tv, model.getGoodsName());
        // When StringUtils.isNotEmpty rejects the institution name, an empty string replaces it,
        // so the text ends with the doctor name and two spaces.
        helper.setText(R.id.item_recommend_item_owner_tv, model.getDoctorName() + "  " + (StringUtils.isNotEmpty(model.getInstitutionName())?model.getInstitutionName():""));
        helper.setText(R.id.item_recommend_item_appointment_num_tv, mContext.getString(R.string.text_appointment, "" + model.getSellNum()));
        helper.setText(R.id.item_recommend_item_now_price_tv, "" + model.getPlatformPrice());


        if (type) {
            helper.getTextView(R.id.item_recommend_item_tv_day).setVisibility(View.GONE);
        } else {
            if (position == 0) {
                helper.getTextView(R.id.item_recommend_item_tv_day).setVisibility(View.VISIBLE);
                helper.setText(R.id.item_recommend_item_tv_day, model.getFootCreateDate());
            } else {
                // position is at least 1 here, so position - 1 is a valid index into getData().
                String timeLast = getData().get(position - 1).getFootCreateDate();
                if (model.getFootCreateDate().equals(timeLast)) {
                    helper.getTextView(R.id.item_recommend_item_tv_day).setVisibility(View.GONE);
                } else {
                    helper.getTextView(R.id.item_recommend_item_tv_day).setVisibility(View.VISIBLE);
                    helper.setText(R.id.item_recommend_item_tv_day, model.getFootCreateDate());
                }
            }
        }
        TextView tvBeforePrice = helper.getTextView(R.id.item_recommend_item_before_price_tv);

        Spannable WordtoSpan = new SpannableString("¥" + model.getPlatformPrice());
        // The span starts at 1 so the ¥ stays unstruck, and ends one past the price text's length;
        // for a double price of 199.0 the text is "¥199.0" and the span covers indexes 1 to 6.
        WordtoSpan.setSpan(new StrikethroughSpan(), 1, Double.toString(model.getPlatformPrice()).length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvBeforePrice.setText(WordtoSpan);
    }
}
