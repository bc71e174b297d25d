/*
 * Lists goods matching a search keyword through BaseProjectListFragment's fetch-and-bind flow.
 * Each row shows the cover, name, doctor and institution, sell count and platform price. A tap on
 * a row, handled by a listener added to the adapter, opens MallDetailActivity for that goods id.
 */
package com.valvira.yimei.ui.mall;

import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.valvira.yimei.R;
import com.valvira.yimei.http.U;
import com.valvira.yimei.ui.base.BaseProjectListFragment;
import com.valvira.yimei.ui.mall.bean.SearchMallBean;

import java.lang.reflect.Type;
import java.util.List;

public class AllMallListFragment extends BaseProjectListFragment<SearchMallBean> {

    @Override
    public String getDataUrl() {
        return U.URL_SEARCH_GOODS;
    }

    @Override
    public void setRequestParams() {
        // Requires the fragment's arguments to be set; the "keyWord" value becomes the "wd"
        // parameter.
        setParam("wd", getArguments().getString("keyWord"));
    }

    @Override
    public Type getDataType() {
        return new TypeToken<List<SearchMallBean>>() {
        }.getType();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_recommend_item_list;
    }

    @Override
    public int getRefreshMode() {
        return 2;
    }

    @Override
    public void itemCover(BGAViewHolderHelper helper, int position,  SearchMallBean model) {
        Glide.with(getActivity())
                .load(model.getGoodsImageOneUrl())
                .error(R.drawable.error_no_network_new)
                .into(helper.getImageView(R.id.item_recommend_item_cover_img));
        helper.setText(R.id.item_recommend_item_name_tv, model.getGoodsName());
        helper.setText(R.id.item_recommend_item_owner_tv, model.getDoctorName() + "  " + model.getInstitutionName());
        // The sell count goes in as a string argument of text_appointment.
        helper.setText(R.id.item_recommend_item_appointment_num_tv, getActivity().getString(R.string.text_appointment, "" + model.getSellNum()));
        // Double.toString keeps the ".0" on whole numbers, e.g. "299.0".
        helper.setText(R.id.item_recommend_item_now_price_tv, Double.toString(model.getPlatformPrice()));
        TextView itemView = helper.getTextView(R.id.item_recommend_item_before_price_tv);
        Spannable spannable = new SpannableString("¥" + model.getRetailPrice());
        // The span starts at 1 to skip the "¥" sign and ends after the price text: 299.0 gives
        // "¥299.0" with index 1 to 6 struck through.
        spannable.setSpan(new StrikethroughSpan(), 1, Double.toString(model.getRetailPrice()).length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        itemView.setText(spannable);
        itemView.setVisibility(View.GONE);
    }

    @Override
    public void initBGARefresh() {
        super.initBGARefresh();
        getAdapter().setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int position) {
                // Ignored unless the host is an AppCompatActivity and data is loaded; the position
                // indexes getData directly.
                if (getActivity() instanceof AppCompatActivity && getData() != null && getData().size() > 0) {
                    MallDetailActivity.start((AppCompatActivity) getActivity(), getData().get(position).getGoodsId());
                }
            }
        });
    }
}
