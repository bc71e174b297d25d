/*
 * Lists goods for one category, filtered either by project id or by first-level class id.
 * getInstance and getInstanceByClassId each store exactly one of the two argument keys, and
 * setRequestParams turns whichever is present into a request parameter. Each row shows the cover,
 * name, doctors and institution, and sell count, plus the platform price. It then shows either a
 * struck-through retail price or a flower price, chosen by getIsFlower, and always a distance from
 * the stored device location.
 */
package com.valvira.yimei.ui.mall;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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
import com.valvira.yimei.ui.mall.bean.CategoryProjectListBean;
import com.valvira.yimei.utils.SPUtils;
import com.valvira.yimei.utils.SystemUtil;

import java.lang.reflect.Type;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.List;

public class AllMallListByCategoryFragment extends BaseProjectListFragment<CategoryProjectListBean> {

    @Override
    public String getDataUrl() {
        return U.URL_GOODS_FOR_PROJECT;
    }

    @Override
    public void setRequestParams() {
        // Every request carries approveState=1 and upState=1, whatever category is chosen.
        setParam("approveState", "1");
        setParam("upState", "1");
        // The project id takes precedence over the class id. With neither key, only the two state
        // params are sent. The "-1" default applies only when the key is present but maps to null.
        if (getArguments() != null && getArguments().containsKey("EXTRA_CATEGORY_PROJECT_ID")) {
            setParam("projectId", getArguments().getString("EXTRA_CATEGORY_PROJECT_ID", "-1"));
        } else if (getArguments() != null && getArguments().containsKey("EXTRA_CATEGORY_CLASS_ONE_ID")) {
            setParam("classOneId", getArguments().getString("EXTRA_CATEGORY_CLASS_ONE_ID", "-1"));
        }
    }

    /**
     * Factory for a list filtered by project; the matching key is the one setRequestParams checks
     * first.
     */
    public static BaseProjectListFragment getInstance(String id) {
        AllMallListByCategoryFragment mFragment = new AllMallListByCategoryFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("EXTRA_CATEGORY_PROJECT_ID", id);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    /**
     * Factory for a list filtered by first-level class, read in the else branch of
     * setRequestParams.
     */
    public static BaseProjectListFragment getInstanceByClassId(String id) {
        AllMallListByCategoryFragment mFragment = new AllMallListByCategoryFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("EXTRA_CATEGORY_CLASS_ONE_ID", id);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    public Type getDataType() {
        return new TypeToken<List<CategoryProjectListBean>>() {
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
    public void itemCover(BGAViewHolderHelper helper, int position,  CategoryProjectListBean model) {
        Glide.with(getActivity())
                .load(model.getGoodsImageOneUrl())
                .error(R.drawable.error_no_network_new)
                .into(helper.getImageView(R.id.item_recommend_item_cover_img));
        helper.setText(R.id.item_recommend_item_name_tv, model.getGoodsName());
        helper.setText(R.id.item_recommend_item_owner_tv, model.getDoctorNames() + "  " + model.getInstitutionName());
        // The sell count is passed as a string argument into the text_appointment resource.
        helper.setText(R.id.item_recommend_item_appointment_num_tv, getActivity().getString(R.string.text_appointment, "" + model.getSellNum()));
        // Double.toString shows whole prices with a trailing ".0", e.g. 199 becomes "199.0".
        helper.setText(R.id.item_recommend_item_now_price_tv, Double.toString(model.getPlatformPrice()));
        if (model.getIsFlower() == 0) {//非花呗支付
            TextView textView = helper.getTextView(R.id.item_recommend_item_before_price_tv);
            Spannable spannable = new SpannableString(model.getRetailPriceStr());
            // The strikethrough spans the whole retail price string, from 0 to its length.
            spannable.setSpan(new StrikethroughSpan(), 0, model.getRetailPriceStr().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(spannable);
            textView.setVisibility(View.VISIBLE);
            // Both branches set the visibility of both price views, so a recycled row never keeps
            // the other branch's view.
            helper.getTextView(R.id.item_recommend_item_flower_price_tv).setVisibility(View.GONE);
        } else {
            TextView flowerTextView = helper.getTextView(R.id.item_recommend_item_flower_price_tv);
            flowerTextView.setText(model.getFlowerPriceStr());
            flowerTextView.setVisibility(View.VISIBLE);
            helper.getTextView(R.id.item_recommend_item_before_price_tv).setVisibility(View.GONE);
        }
        helper.getTextView(R.id.item_recommend_item_location_tv).setVisibility(View.VISIBLE);
        // Missing stored coordinates fall back to "0".
        double myLon = Double.parseDouble(SPUtils.getString("MY_DEVICE_LOCATION_LONGITUDE", "0"));
        double myLat = Double.parseDouble(SPUtils.getString("MY_DEVICE_LOCATION_LATITUDE", "0"));
        double goodsLon = model.getLongitude();
        double goodsLat = model.getLatitude();
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(2);
        // For example 3.141 becomes "3.15". A distance of exactly 50.0 still goes through the
        // formatter, since only values above 50 are capped.
        numberFormat.setRoundingMode(RoundingMode.UP);
        double distance = SystemUtil.getDistance(myLon, myLat, goodsLon, goodsLat);
        // distances above 50km are shown as ">50"
        helper.setText(R.id.item_recommend_item_location_tv, (distance > 50.0 ? ">50" : numberFormat.format(distance)) + "km");
    }

    @Override
    public void onItemClicked( ViewGroup viewGroup, View view, int position) {
        super.onItemClicked(viewGroup, view, position);
        // Navigation needs an AppCompatActivity host and a non-empty list; otherwise the click
        // does nothing.
        if (getActivity() instanceof AppCompatActivity && getData() != null && getData().size() > 0) {
            MallDetailActivity.start((AppCompatActivity) getActivity(), getData().get(position).getGoodsId());
        }
    }
}
