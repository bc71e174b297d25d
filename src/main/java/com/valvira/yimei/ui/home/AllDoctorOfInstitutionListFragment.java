/*
 * Lists the doctors of one institution using the shared paged list base. The base fetches
 * getDataUrl() with the parameters set here and parses the body as a list of AllDoctorListBean
 * through getDataType(). Each row is bound in itemCover(), and taps are routed in onItemClicked().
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
import com.valvira.yimei.ui.home.bean.AllDoctorListBean;
import com.valvira.yimei.utils.ActionAnalyzeUtil;
import com.valvira.yimei.utils.GlideCircleTransform;
import com.valvira.yimei.utils.StringUtils;

import java.lang.reflect.Type;
import java.util.List;

public class AllDoctorOfInstitutionListFragment extends BaseProjectListFragment<AllDoctorListBean> {
    @Override
    public String getDataUrl() {
        return U.URL_GET_DOCTOR_BY_INSTITUTION;
    }

    @Override
    public void setRequestParams() {
        // The institution id parameter is sent only when hasData reports the key. If the key holds
        // no int, 1 is used.
        if (hasData("EXTRA_INSTITUTION_ID")){
            setParam("institutionId","" + getArguments().getInt("EXTRA_INSTITUTION_ID",1));
        }
    }

    @Override
    public Type getDataType() {
        // The anonymous TypeToken subclass keeps the generic List element type, which a plain
        // class literal would lose at runtime.
        return new TypeToken<List<AllDoctorListBean>>() {
        }.getType();
    }

    @Override
    public void itemCover(BGAViewHolderHelper helper, int position, AllDoctorListBean model) {
        // Rows without an address show a placeholder label instead of an empty field.
        helper.setText(R.id.item_institution_location,StringUtils.isNotEmpty(model.getInstitutionAddress()) ? "地址： " + model.getInstitutionAddress() : "地址：暂无地址");
        helper.setText(R.id.item_institution_title,model.getDoctorName());
        ImageView imageView = helper.getImageView(R.id.item_institution_avatar);
        // The default avatar shows while the image loads and when loading fails, and the image is
        // cropped to a circle.
        Glide.with(getActivity()).load(model.getDoctorImageUrl())
                .error(R.drawable.head_default_girl)
                .placeholder(R.drawable.head_default_girl)
                .transform(new GlideCircleTransform(getActivity())).into(imageView);
    }

    @Override
    public void onItemClicked(ViewGroup parent, View itemView, int position) {
        super.onItemClicked(parent, itemView, position);
        // The doctor type and id from the tapped row decide which detail screen opens.
        ActionAnalyzeUtil.startDoctorAndStylistDetail(getActivity(),getData().get(position).getDoctorType(),getData().get(position).getDoctorId());
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_institution_item_list;
    }

    @Override
    public int getRefreshMode() {
        return 2;
    }
}
