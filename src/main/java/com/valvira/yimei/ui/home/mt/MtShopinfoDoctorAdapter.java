/*
 * Fills each row of a RecyclerView with one doctor from MtShopDetailBean. It loads a circular
 * avatar, sets name and title, and shows an appointment count. The base adapter inflates the row
 * layout given in the constructor and calls fillData per position.
 */
package com.valvira.yimei.ui.home.mt;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.valvira.yimei.R;
import com.valvira.yimei.ui.home.mt.bean.MtShopDetailBean;
import com.valvira.yimei.utils.GlideCircleTransform;

public class MtShopinfoDoctorAdapter extends BGARecyclerViewAdapter<MtShopDetailBean.DoctorListBean> {

    public MtShopinfoDoctorAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_institution_doctor_item_layout);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MtShopDetailBean.DoctorListBean model) {
        ImageView ivAvatar = helper.getImageView(R.id.item_institution_doctor_avatar);
        // The avatar is cropped to a circle; if loading fails, the default head drawable is shown
        // instead.
        Glide.with(mContext)
                .load(model.getDoctorImageUrl() )
                .transform(new GlideCircleTransform(mContext))
                .error(R.drawable.head_default_girl)
                .into(ivAvatar);
        helper.setText(R.id.item_institution_doctor_name,model.getDoctorName());
        helper.setText(R.id.item_institution_doctor_level,model.getDoctorTitle());
        // A null count is shown as 0 rather than "null". For example, 12 becomes "12人预约过" and null
        // becomes "0人预约过".
        helper.setText(R.id.item_institution_doctor_order_num,model.getAppointNum()==null ? "0人预约过":model.getAppointNum()+"人预约过");
    }
}
