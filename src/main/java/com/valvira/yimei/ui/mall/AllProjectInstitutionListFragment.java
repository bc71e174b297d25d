/*
 * Shows the institutions offering one project as rows of a paged list run by
 * BaseProjectListFragment. The base class calls these overrides for the endpoint, the query
 * parameters, the Gson element type, the row layout and the refresh mode. The project id goes into
 * the arguments through getInstance and is read back when the request is built. A saved city or
 * province choice, or else the device location, narrows the results. Each row shows the
 * institution's area, address, name, classification and round logo, and a tap opens that
 * institution's detail page.
 */
package com.valvira.yimei.ui.mall;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.valvira.yimei.R;
import com.valvira.yimei.cache.AreaCacheManager;
import com.valvira.yimei.http.U;
import com.valvira.yimei.ui.base.BaseProjectListFragment;
import com.valvira.yimei.ui.mall.bean.AllProjectInstitutionBean;
import com.valvira.yimei.utils.ActionAnalyzeUtil;
import com.valvira.yimei.utils.GlideCircleTransform;
import com.valvira.yimei.utils.SPUtils;
import com.valvira.yimei.utils.StringUtils;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 全部项目 -》 机构
 */

public class AllProjectInstitutionListFragment extends BaseProjectListFragment<AllProjectInstitutionBean> {

    @Override
    public String getDataUrl() {
        return U.URL_GOODS_FOR_INSTITUTION;
    }

    @Override
    public void setRequestParams() {
        // Without this argument key the request carries no projectId and covers all projects.
        if(hasData("EXTRA_CATEGORY_PROJECT_ID")){

            setParam("projectId", getArguments().getString("EXTRA_CATEGORY_PROJECT_ID", ""));
        }

        // The name comes from the user's saved selection, then from the device location, then from
        // "全部城市". It is turned into the area value that the branches below send.
        String selectedDeviceCityName = AreaCacheManager.getAreaIdFromName(
                StringUtils.isNotEmpty(SPUtils.getString("MY_SELECTED_LOCATION", "")) ?
                        SPUtils.getString("MY_SELECTED_LOCATION", "") :
                        StringUtils.isNotEmpty(SPUtils.getString("MY_DEVICE_LOCATION", "")) ?
                                SPUtils.getString("MY_DEVICE_LOCATION", "") :
                                "全部城市");
        // 按所选或定位的城市/省份筛选机构
        if(!StringUtils.isNotEmpty(selectedDeviceCityName) || selectedDeviceCityName.equals("0")){
            // Nothing usable came back (empty, or "0"), so the list stays unfiltered by area.
            return;
        } else {
            // The selection check has to come before the device check, because a saved selection
            // overrides the device location even when both exist.
            if(StringUtils.isNotEmpty(SPUtils.getString("MY_SELECTED_LOCATION", ""))) {
                if(SPUtils.getString("MY_SELECTED_LOCATION", "").equals("全部城市")){
                    // Choosing "全部城市" on purpose means no area filter, even when the lookup
                    // returned an id.
                    return;
                } else {
                    // The selection's type decides which parameter is used: "2" gives cityId and
                    // "1" gives provinceId. With any other value both are skipped, so for example
                    // an empty type sends neither.
                    if(StringUtils.firstNotEmpty(SPUtils.getString("MY_SELECTED_LOCATION_TYPE", ""), "").equals("2")){
                        setParam("cityId", selectedDeviceCityName);
                    }
                    if(StringUtils.firstNotEmpty(SPUtils.getString("MY_SELECTED_LOCATION_TYPE", ""), "").equals("1")){
                        setParam("provinceId", selectedDeviceCityName);
                    }
                }
            } else if(StringUtils.isNotEmpty(SPUtils.getString("MY_DEVICE_LOCATION", ""))){
                // The device branch follows the same type rule but reads the device's own type
                // key.
                if(StringUtils.firstNotEmpty(SPUtils.getString("MY_DEVICE_LOCATION_TYPE", ""), "").equals("2")){
                    setParam("cityId", selectedDeviceCityName);
                }
                if(StringUtils.firstNotEmpty(SPUtils.getString("MY_DEVICE_LOCATION_TYPE", ""), "").equals("1")){
                    setParam("provinceId", selectedDeviceCityName);
                }
            }
        }
    }

    @Override
    public Type getDataType() {
        // getType returns the parameterized List<AllProjectInstitutionBean>, so the response can
        // be parsed into beans rather than untyped maps.
        return new TypeToken<List<AllProjectInstitutionBean>>() {
        }.getType();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_institution_item_list;
    }

    @Override
    public int getRefreshMode() {
        return 2;
    }

    /**
     * The id is stored under the key that setRequestParams checks, so lists built here are always
     * filtered by project.
     */
    public static BaseProjectListFragment getInstance(String projectId) {
        BaseProjectListFragment fragment = new AllProjectInstitutionListFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_CATEGORY_PROJECT_ID", projectId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void itemCover(BGAViewHolderHelper helper, int position, AllProjectInstitutionBean model) {
        helper.setText(R.id.item_institution_location_detail, model.getTradeAreaName());
        // An empty or null address is replaced by fixed placeholder text, so the row never shows a
        // bare prefix.
        helper.setText(R.id.item_institution_location,
                StringUtils.isNotEmpty(model.getInstitutionAddress()) ?
                        "地址： " + model.getInstitutionAddress() : "地址：暂无地址");
        helper.setText(R.id.item_institution_title, model.getInstitutionName());
        // The item_institution_anli view holds the institution's classification name in this list.
        helper.setText(R.id.item_institution_anli, model.getClassifyName());

        // 头像
        final ImageView avatarImg = helper.getImageView(R.id.item_institution_avatar);
        // The default head drawable covers both loading and failed loads, and the circle transform
        // makes the logo round.
        Glide.with(getActivity())
                .load(model.getInstitutionImageUrl())
                .error(R.drawable.head_default_girl)
                .placeholder(R.drawable.head_default_girl)
                .transform(new GlideCircleTransform(getActivity()))
                .into(avatarImg);
    }

    @Override
    public void onItemClicked(ViewGroup parent, View itemView, int position) {
        super.onItemClicked(parent, itemView, position);

        // After the base handler runs, the institution type and id at this position choose the
        // detail screen.
        ActionAnalyzeUtil.startInstitutionAndShopDetail(mActivity,
                getData().get(position).getInstitutionType(),
                getData().get(position).getInstitutionId());
    }
}
