/*
 * Shows a list of institutions loaded from a fixed list URL, with each row showing the trade area,
 * address, name, classify name and a transformed avatar image. The overrides give a base list
 * fragment its row layout, data URL, request parameters and a Gson element type for parsing the
 * JSON list into TradeInstitutionListBean. itemCover fills one row from its model, and
 * onItemClicked opens a detail screen for the tapped entry.
 */
package com.valvira.yimei.ui.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.valvira.yimei.R;
import com.valvira.yimei.http.U;
import com.valvira.yimei.ui.base.BaseProjectListFragment;
import com.valvira.yimei.ui.mall.bean.TradeInstitutionListBean;
import com.valvira.yimei.utils.ActionAnalyzeUtil;
import com.valvira.yimei.utils.GlideCircleTransform;
import com.valvira.yimei.utils.StringUtils;

import java.lang.reflect.Type;
import java.util.List;

public class AllInstitutionOfTradeListFragment extends BaseProjectListFragment<TradeInstitutionListBean> {

    @Override
    public int getItemLayoutId() {
        return R.layout.item_institution_item_list;
    }

    @Override
    public String getDataUrl() {
        return U.URL_LIST_INSTITUTION_SIMPLE;
    }

    @Override
    public void setRequestParams() {

    }

    @Override
    public Type getDataType() {
        // The anonymous TypeToken subclass keeps the full generic type
        // List<TradeInstitutionListBean> at runtime, which List.class alone would lose.
        return new TypeToken<List<TradeInstitutionListBean>>() {
        }.getType();
    }

    @Override
    public void itemCover(BGAViewHolderHelper helper, int position, TradeInstitutionListBean model) {
        helper.setText(R.id.item_institution_location_detail, model.getTradeAreaName());
        // When StringUtils.isNotEmpty reports the address as empty, the row shows a fixed
        // no-address label instead of a prefix with nothing after it.
        helper.setText(R.id.item_institution_location, StringUtils.isNotEmpty(model.getInstitutionAddress()) ? "地址： " + model.getInstitutionAddress() : "地址：暂无地址");
        helper.setText(R.id.item_institution_title, model.getInstitutionName());
        helper.setText(R.id.item_institution_anli, model.getClassifyName());
        ImageView avatar = helper.getImageView(R.id.item_institution_avatar);
        // The same default drawable is shown while the image loads and when it fails.
        Glide.with(getActivity()).load(model.getInstitutionImageUrl()).error(R.drawable.head_default_girl).
                placeholder(R.drawable.head_default_girl).transform(new GlideCircleTransform(getActivity())).into(avatar);
    }

    @Override
    public int getRefreshMode() {
        return 2;
    }

    @Override
    public void onItemClicked(ViewGroup parent, View convertView, int position) {
        super.onItemClicked(parent, convertView, position);
        // The position indexes getData() directly, so it must match the order the rows were bound
        // in; the institution type and id are both passed to choose and fill the detail screen.
        ActionAnalyzeUtil.startInstitutionAndShopDetail(mActivity, getData().get(position).getInstitutionType(), getData().get(position).getInstitutionId());
    }
}
