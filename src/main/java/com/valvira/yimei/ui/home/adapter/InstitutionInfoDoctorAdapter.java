/*
 * Binds an institution's doctors into rows with a circular avatar, name, title and appointment
 * count. Avatars load through Glide with a circle transform, and a failed load shows the default
 * head image instead.
 */
package com.valvira.yimei.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.valvira.yimei.R;
import com.valvira.yimei.ui.home.bean.InstitutionDetailNetBean;
import com.valvira.yimei.utils.GlideCircleTransform;

public class InstitutionInfoDoctorAdapter extends BGARecyclerViewAdapter<InstitutionDetailNetBean.DoctorListBean>{

    public InstitutionInfoDoctorAdapter(RecyclerView recyclerView){
        super(recyclerView, R.layout.item_institution_doctor_item_layout);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, InstitutionDetailNetBean.DoctorListBean model) {
        // The target view comes from the row helper, so the Glide request is tied to the recycled
        // view and replaces whatever image it held.
        ImageView headIv = helper.getImageView(R.id.item_institution_doctor_avatar);
        Glide.with(mContext).load(model.getDoctorImageUrl())
                .transform(new GlideCircleTransform(mContext))
                .error(R.drawable.head_default_girl)
                .into(headIv);
        helper.setText(R.id.item_institution_doctor_name,model.getDoctorName());
        helper.setText(R.id.item_institution_doctor_level, model.getDoctorTitle());
        // A null count shows "0人预约过"; otherwise the number is prefixed to the same suffix, so 12
        // gives "12人预约过".
        helper.setText(R.id.item_institution_doctor_order_num, model.getAppointNum() == null
                ? "0人预约过" : model.getAppointNum() +"人预约过");
    }
}
