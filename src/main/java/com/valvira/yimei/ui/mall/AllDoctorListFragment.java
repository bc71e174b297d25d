/*
 * Lists doctors matching a search keyword. The BaseProjectListFragment base requests getDataUrl
 * with the params from setRequestParams and parses the reply into DoctorBean items using
 * getDataType. It then calls itemCover for each row. A row shows either a distance in km or the
 * trade area name, depending on the adapter's needKm. It also shows the address with a fallback,
 * the doctor's name and a round avatar. A tap opens the detail screen by doctor type and id.
 */
package com.valvira.yimei.ui.mall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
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

public class AllDoctorListFragment extends BaseProjectListFragment<SearchMultipleListBean.DoctorBean> {

    @Override
    public String getDataUrl() {
        return U.URL_SEARCH_DOCTOR;
    }

    @Override
    public void setRequestParams() {
        // Requires the fragment's arguments to be set; the "keyWord" value becomes the "wd" search
        // parameter.
        setParam("wd", getArguments().getString("keyWord"));
    }

    @Override
    public Type getDataType() {
        // The anonymous TypeToken subclass keeps the generic List element type, which Gson needs
        // at runtime.
        return new TypeToken<List<SearchMultipleListBean.DoctorBean>>() {
        }.getType();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_institution_item_list;
    }

    @Override
    public void itemCover(BGAViewHolderHelper helper, int position, SearchMultipleListBean.DoctorBean model) {
        if (getAdapter().needKm()) {
            // Stored device coordinates default to "0" when nothing is saved.
            double latitude = Double.parseDouble(SPUtils.getString("MY_DEVICE_LOCATION_LONGITUDE", "0"));
            double longitude = Double.parseDouble(SPUtils.getString("MY_DEVICE_LOCATION_LATITUDE", "0"));

            // The model's location is split on a comma, with index 1 taken as latitude and index 0
            // as longitude: "115.89,28.68" gives latitude 28.68.
            double distanceLatitude = Double.parseDouble(model.getLocation().split(",")[1]);
            double distanceLongitude = Double.parseDouble(model.getLocation().split(",")[0]);

            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            numberFormat.setMaximumFractionDigits(2);
            // With at most two fraction digits and rounding UP, 1.231 becomes "1.24". The number
            // instance follows the locale, so it may add grouping separators.
            numberFormat.setRoundingMode(RoundingMode.UP);
            double distance = SystemUtil.getDistance(latitude, longitude, distanceLatitude, distanceLongitude);
            helper.setText(R.id.item_institution_location_detail, numberFormat.format(distance) + "km");
        } else {
            helper.setText(R.id.item_institution_location_detail, model.getTradeAreaName());
        }

        // An empty address shows the fixed no-address text instead of a bare label.
        helper.setText(R.id.item_institution_location, StringUtils.isNotEmpty(model.getInstitutionAddress()) ? "地址： " + model.getInstitutionAddress() : "地址：暂无地址");
        helper.setText(R.id.item_institution_title, model.getDoctorName());


        ImageView imageView = helper.getImageView(R.id.item_institution_avatar);
        // The default avatar shows while loading and on failure, and GlideCircleTransform crops
        // the image round.
        Glide.with(getActivity())
                .load(model.getDoctorImageUrl())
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
    public void initBGARefresh() {
        super.initBGARefresh();
        getAdapter().setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int position) {
                // Clicks on an empty list are ignored; otherwise the position indexes getData
                // directly.
                if (getData() != null && getData().size() > 0) {
                    ActionAnalyzeUtil.startDoctorAndStylistDetail(getActivity(), getData().get(position).getDoctorType(), getData().get(position).getDoctorId());
                }
            }
        });
    }

}
