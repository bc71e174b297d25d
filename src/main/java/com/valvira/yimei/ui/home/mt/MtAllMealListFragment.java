/*
 * Fills in the hooks of the shared project-list base class for a goods list: the request URL, the
 * request parameters and the Gson type that the rows are parsed into. It also binds each row and
 * opens the goods detail page on tap. getInstance stores the institution id and meal flag in the
 * arguments, and setRequestParams reads them back when the base class builds a request.
 */
package com.valvira.yimei.ui.home.mt;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.valvira.yimei.R;
import com.valvira.yimei.http.U;
import com.valvira.yimei.ui.base.BaseProjectListFragment;
import com.valvira.yimei.ui.mall.MallDetailActivity;
import com.valvira.yimei.ui.mall.bean.SearchMallBean;

import java.lang.reflect.Type;
import java.util.List;

public class MtAllMealListFragment extends BaseProjectListFragment<SearchMallBean> {
    @Override
    public String getDataUrl() {
        return U.mGOODS;
    }

    @Override
    public void setRequestParams() {
        // The institution id is passed on as the same string that getInstance stored.
        if(hasData("institutionId")){
            setParam("institutionId",getArguments().getString("institutionId"));
        }
        // isMeal is sent only when the flag is 1; any other value leaves the parameter out.
        if(hasData("isMeal")&&getArguments().getInt("isMeal")==1){
            setParam("isMeal","1");
        }
    }

    @Override
    public Type getDataType() {
        // The anonymous TypeToken subclass keeps the element type, so Gson parses each row as
        // SearchMallBean and not as a generic map.
        return new TypeToken<List<SearchMallBean>>() {
        }.getType();
    }

    /**
     * Both arguments are always written, so setRequestParams finds them whenever the fragment was
     * created here.
     */
    public static Fragment getInstance(String institutionId, int isMeal) {
        Bundle bundle=new Bundle();
        bundle.putString("institutionId",institutionId);
        bundle.putInt("isMeal",isMeal);
        MtAllMealListFragment fragment=new MtAllMealListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onItemClicked(ViewGroup parent, View itemView, int position) {
        super.onItemClicked(parent, itemView, position);
        // position indexes the base class's data list, which is the list the rows were bound from.
        MallDetailActivity.start(getActivity(),getData().get(position).getGoodsId());
    }

    @Override
    public void itemCover(BGAViewHolderHelper helper, int itemPosition, SearchMallBean itemData) {
        // Shows the error drawable when the cover image fails to load.
        Glide.with(getActivity()).load(itemData.getGoodsImageOneUrl()).error(R.drawable.error_no_network_new).into(helper.getImageView(R.id.item_recommend_item_cover_img));
        helper.setText(R.id.item_recommend_item_name_tv, itemData.getGoodsName());
        helper.setText(R.id.item_recommend_item_owner_tv, itemData.getDoctorName() + "  " + itemData.getInstitutionName());
        helper.setText(R.id.item_recommend_item_appointment_num_tv, getActivity().getString(R.string.text_appointment, "" + itemData.getSellNum()));
        helper.setText(R.id.item_recommend_item_now_price_tv, itemData.getPlatformPrice() + "");
        TextView tvBefore = helper.getTextView(R.id.item_recommend_item_before_price_tv);
        TextView tvFlower = helper.getTextView(R.id.item_recommend_item_flower_price_tv);
        // A normal item (isFlower 0) shows the struck-through retail price and hides the flower
        // price; otherwise the reverse. Both views are set in each branch so that a reused row
        // does not keep the other branch's visibility.
        if (itemData.getIsFlower() == 0) {
            Spannable wordToSpan = new SpannableString(itemData.getRetailPriceStr());
            // The strike covers the whole retail price string, from index 0 to its length.
            wordToSpan.setSpan(new StrikethroughSpan(), 0, itemData.getRetailPriceStr().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvBefore.setText(wordToSpan);
            tvBefore.setVisibility(View.VISIBLE);
            tvFlower.setVisibility(View.GONE);
        } else {
            tvFlower.setText(itemData.getFlowerPriceStr());
            tvFlower.setVisibility(View.VISIBLE);
            tvBefore.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_recommend_item_list;
    }

    @Override
    public int getRefreshMode() {
        return 2;
    }
}
