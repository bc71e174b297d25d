/*
 * Maps a list of doctor records from an institution's detail data to RecyclerView rows, each
 * showing a round avatar, a name, a title and an appointment count.
 */
package com.valvira.yimei.ui.home.mt;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.valvira.yimei.R;
import com.valvira.yimei.ui.home.mt.bean.MtInstitutionDetailBean;
import com.valvira.yimei.utils.GlideCircleTransform;

public class MtInstitutionInfoDoctorAdapter extends BGARecyclerViewAdapter<MtInstitutionDetailBean.DoctorData> {

    public MtInstitutionInfoDoctorAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_institution_doctor_item_layout);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MtInstitutionDetailBean.DoctorData model) {
        ImageView itemInstitutionDoctorAvatarImg = helper.getImageView(R.id.item_institution_doctor_avatar);
        // The avatar loads asynchronously and is cropped to a circle; if loading fails, a default
        // head image is shown instead.
        Glide.with(mContext).load(model.getDoctorImageUrl()).transform(new GlideCircleTransform(mContext)).error(R.drawable.head_default_girl).into(itemInstitutionDoctorAvatarImg);
        helper.setText(R.id.item_institution_doctor_name, model.getDoctorName());
        helper.setText(R.id.item_institution_doctor_level, model.getDoctorTitle());
        // A null appointment count shows as zero, so null gives 0人预约过 and 12 gives 12人预约过.
        helper.setText(R.id.item_institution_doctor_order_num, model.getAppointNum() == null ? "0人预约过" : model.getAppointNum() + "人预约过");
    }
}
