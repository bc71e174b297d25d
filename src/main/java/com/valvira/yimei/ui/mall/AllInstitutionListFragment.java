/*
 * Lists institutions matching a search keyword, using the same fetch-and-bind flow from
 * BaseProjectListFragment as the doctor search list. A row shows either a distance in km or the
 * trade area name, depending on the adapter's needKm. It also shows the address with a fallback,
 * the name, the classify name and a round image. A tap opens the institution or shop detail by
 * type and id.
 */
package com.valvira.yimei.ui.mall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.valvira.yimei.R;
import com.valvira.yimei.http.U;
import com.valvira.yimei.ui.base.BaseProjectListFragment;
import com.valvira.yimei.ui.mall.bean.SearchMultipleListBean;
import com.valvira.yimei.utils.ActionAnalyzeUtil;
import com.valvira.yimei.utils.GlideCircleTransform;
import com.valvira.yimei.utils.SPUtils;
import com.valvira.yimei.utils.StringUtils;
import com.valvira.yimei.utils.SystemUtil;

import java.lang.reflect.Type;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.List;

public class AllInstitutionListFragment extends BaseProjectListFragment<SearchMultipleListBean.InstitutionBean> {

    @Override
    public String getDataUrl() {
        return U.URL_SEARCH_INSTITUTION;
    }

    @Override
    public void setRequestParams() {
        // Requires the fragment's arguments to be set; the "keyWord" value becomes the "wd"
        // parameter.
        setParam("wd", getArguments().getString("keyWord"));
    }

    @Override
    public Type getDataType() {
        return new TypeToken<List<SearchMultipleListBean.InstitutionBean>>() {
        }.getType();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_institution_item_list;
    }

    @Override
    public void itemCover(BGAViewHolderHelper helper, int position, SearchMultipleListBean.InstitutionBean model) {
        if (getAdapter().needKm()) {
            double latitude = Double.parseDouble(SPUtils.getString("MY_DEVICE_LOCATION_LONGITUDE", "0"));
            double longitude = Double.parseDouble(SPUtils.getString("MY_DEVICE_LOCATION_LATITUDE", "0"));

            // Location is "longitude,latitude": index 1 is parsed as latitude, index 0 as
            // longitude.
            double distanceLatitude = Double.parseDouble(model.getLocation().split(",")[1]);
            double distanceLongitude = Double.parseDouble(model.getLocation().split(",")[0]);

            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            numberFormat.setMaximumFractionDigits(2);
            // Two fraction digits with rounding UP, so 0.501 km shows as "0.51km".
            numberFormat.setRoundingMode(RoundingMode.UP);
            double distance = SystemUtil.getDistance(latitude, longitude, distanceLatitude, distanceLongitude);
            helper.setText(R.id.item_institution_location_detail, numberFormat.format(distance) + "km");
        } else {
            helper.setText(R.id.item_institution_location_detail, model.getTradeAreaName());
        }
        helper.setText(R.id.item_institution_location, StringUtils.isNotEmpty(model.getInstitutionAddress()) ? "地址： " + model.getInstitutionAddress() : "地址：暂无地址");
        helper.setText(R.id.item_institution_title, model.getInstitutionName());

        // Fills the item_institution_anli view with the classify name; only this list sets it.
        helper.setText(R.id.item_institution_anli, model.getClassifyName());

        ImageView imageView = helper.getImageView(R.id.item_institution_avatar);
        Glide.with(getActivity())
                .load(model.getInstitutionImageUrl())
                .error(R.drawable.head_default_girl)
                .placeholder(R.drawable.head_default_girl)
                .transform(new GlideCircleTransform(getActivity()))
                .into(imageView);
    }

    @Override
    public int getRefreshMode() {
        return 2;
    }

    @Override
    public void onItemClicked(ViewGroup viewGroup, View view, int position) {
        // The base handling runs first, then the detail is opened for the clicked position if data
        // exists.
        super.onItemClicked(viewGroup, view, position);
        if (getData() != null && getData().size() > 0) {
            ActionAnalyzeUtil.startInstitutionAndShopDetail(mActivity, getData().get(position).getInstitutionType(), getData().get(position).getInstitutionId());
        }
    }
}
