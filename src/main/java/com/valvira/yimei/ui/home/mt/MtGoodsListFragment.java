/*
 * Shows a fixed list of goods that is handed in at creation time, with no paging or network
 * request. getInstance turns the list into a JSON string in the arguments. initView parses that
 * string back into GoodsData, then builds an adapter, a vertical layout and a divider for it.
 * Tapping a row opens the goods detail page for that row's goods id.
 */
package com.valvira.yimei.ui.home.mt;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseFragment;
import com.valvira.yimei.ui.home.mt.bean.MtShopDetailBean;
import com.valvira.yimei.ui.mall.MallDetailActivity;
import com.valvira.yimei.utils.StringUtils;

import java.util.List;

/**
 * describe:项目列表Fragment
 */

public class MtGoodsListFragment extends BaseFragment {
    @BindView(R.id.goods_list_fragment_rv)
    RecyclerView goodsListFragmentRv;

    @Override
    protected void initView() {
        // Without a "listJson" argument the list view is hidden; if the argument is present but
        // isSize rejects the parsed list, no adapter is set up.
        if (getArguments() != null && getArguments().containsKey("listJson")) {
            // The TypeToken keeps the element type, so Gson builds GoodsData objects instead of
            // generic maps.
            List<MtShopDetailBean.GoodsData> data = new Gson().fromJson(getArguments().getString("listJson"),
                    new TypeToken<List<MtShopDetailBean.GoodsData>>() {
                    }.getType());
            if (isSize(data)) {
                // Rows use the same item layout as the other goods lists, so the same view ids are
                // filled.
                BGARecyclerViewAdapter<MtShopDetailBean.GoodsData> adapter = new BGARecyclerViewAdapter<MtShopDetailBean.GoodsData>(goodsListFragmentRv, R.layout.item_recommend_item_list) {
                    @Override
                    protected void fillData(BGAViewHolderHelper helper, int position, MtShopDetailBean.GoodsData itemData) {
                        Glide.with(mContext).load(itemData.getGoodsImageOneUrl()).error(R.drawable.error_no_network_new).into(helper.getImageView(R.id.item_recommend_item_cover_img));
                        helper.setText(R.id.item_recommend_item_name_tv, itemData.getGoodsName());
                        // An empty institution name is replaced with "", so the line shows just
                        // the doctor names followed by two spaces; the appointment line formats
                        // sellNum into text_appointment.
                        helper.setText(R.id.item_recommend_item_owner_tv, itemData.getDoctorNames() + "  " + (StringUtils.isNotEmpty(itemData.getInstitutionName()) ? itemData.getInstitutionName() : "")); helper.setText(R.id.item_recommend_item_appointment_num_tv,mContext. getString(R.string.text_appointment, "" + itemData.getSellNum()));
                        helper.setText(R.id.item_recommend_item_now_price_tv,itemData.getPlatformPrice() + "");
                        TextView tvBefore = helper.getTextView(R.id.item_recommend_item_before_price_tv);
                        // The "¥" prefix is left unstruck; the strike runs from index 1 to length
                        // + 1. For a retail price "199" the text is "¥199" and indices 1–4 are
                        // struck.
                        Spannable wordToSpan = new SpannableString("¥" + itemData.getRetailPrice());
                        wordToSpan.setSpan(new StrikethroughSpan(), 1, itemData.getRetailPrice().length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvBefore.setText(wordToSpan);
                    }
                };
                goodsListFragmentRv.setLayoutManager(new LinearLayoutManager(getActivity()));
                DividerItemDecoration itemDecorationDivide = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
                itemDecorationDivide.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.recommend_item_divider));
                goodsListFragmentRv.addItemDecoration(itemDecorationDivide);
                // The adapter is attached before its data is set, and setData at the end fills it
                // in.
                goodsListFragmentRv.setAdapter(adapter);
                adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                    @Override
                    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                        // data is the list given to the adapter, so position maps straight to the
                        // tapped goods item.
                        MallDetailActivity.start(getActivity(), data.get(position).getGoodsId());
                    }
                });
                adapter.setData(data);
            }
        } else {
            goodsListFragmentRv.setVisibility(View.GONE);
        }
    }

    /**
     * Carries the list as a JSON string so it fits in the Bundle; initView reverses this with the
     * same Gson type.
     */
    public static Fragment getInstance(List<MtShopDetailBean.GoodsData> list) {
        Bundle bundle = new Bundle();
        bundle.putString("listJson", new Gson().toJson(list));
        MtGoodsListFragment goodsListFragment = new MtGoodsListFragment();
        goodsListFragment.setArguments(bundle);
        return goodsListFragment;
    }
@Override
protected int getLayoutId() {
        // The layout must contain goods_list_fragment_rv, which the view binding looks up.
        return R.layout.layout_goods_list_fragment;
        }
}
