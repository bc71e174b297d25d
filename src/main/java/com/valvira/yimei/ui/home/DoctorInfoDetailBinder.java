/*
 * Renders the doctor header from a doctor's detail data as one item in a multitype adapter.
 * onCreateViewHolder inflates the header layout and wraps it in DoctorInfoDetailViewHolder, whose
 * constructor binds the view fields. onBindViewHolder writes the doctor's name, title, scores,
 * counts and avatar into those fields. It also gives three layouts click actions that open web
 * pages for the item's institution. Those handlers cast the stored context to Activity, so the
 * binder must be constructed with an Activity.
 */
package com.valvira.yimei.ui.home;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.valvira.yimei.R;
import com.valvira.yimei.http.U;
import com.valvira.yimei.libs.multitype.BaseViewHolder;
import com.valvira.yimei.ui.base.WebViewActivity;
import com.valvira.yimei.ui.mall.bean.DoctorDetailNetBean;
import com.valvira.yimei.utils.GlideCircleTransform;
import com.valvira.yimei.view.widget.PlaceholderView;
import com.zhy.autolayout.AutoLinearLayout;

import me.drakeet.multitype.ItemViewBinder;

public class DoctorInfoDetailBinder extends ItemViewBinder<DoctorDetailNetBean.DoctorBean, DoctorInfoDetailBinder.DoctorInfoDetailViewHolder> {
    /**
     * Used both to start Glide requests and, cast to Activity, to launch the web pages.
     */
    private Context mContext;

    public DoctorInfoDetailBinder(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    protected DoctorInfoDetailBinder.DoctorInfoDetailViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View item = inflater.inflate(R.layout.item_header_doctor_detail, viewGroup, false);
        return new DoctorInfoDetailBinder.DoctorInfoDetailViewHolder(item);
    }

    @Override
    protected void onBindViewHolder(@NonNull DoctorInfoDetailBinder.DoctorInfoDetailViewHolder holder, @NonNull DoctorDetailNetBean.DoctorBean item) {
        holder.itemHeaderDoctorDetailName.setText(item.getDoctorName());
        holder.itemHeaderDoctorTitleDate.setText(item.getDoctorTitle());
        // Concatenating with "" yields a String. This matters because TextView.setText(int) would
        // treat a bare number as a resource ID.
        holder.itemHeaderDoctorDetailStarPoint.setText(item.getTotalEvaluate() + "");
        // The same total score drives both the number above and the star bar.
        holder.itemHeaderDoctorDetailCommentPoint.setRating(item.getTotalEvaluate());
        // The count is followed directly by the literal suffix 条评价, with no space; for example, 25
        // gives "25条评价".
        holder.itemHeaderDoctorDetailCommentNum.setText(item.getEvaluateNum() + "条评价");
        holder.itemHeaderDoctorDetailStandardsPointTv.setText(item.getProfessionalEvaluate() + "");
        holder.itemHeaderDoctorDetailServicePointTv.setText(item.getServiceEvaluate() + "");
        holder.itemHeaderDoctorDetailEffectPointTv.setText(item.getEffectEvaluate() + "");
        holder.itemHeaderDoctorDetailReservationNumTv.setText(item.getPointNum() + "");
        holder.itemHeaderDoctorDetailCaseNumTv.setText(item.getCaseNum() + "");
        holder.itemHeaderDoctorDetailAdvisoryRankTv.setText(item.getConsultRank() + "");
        // The image goes through GlideCircleTransform before display; a failed load shows the
        // head_default_girl drawable instead.
        Glide.with(mContext).load(item.getDoctorImageUrl()).transform(new GlideCircleTransform(mContext)).error(R.drawable.head_default_girl).into(holder.itemHeaderDoctorDetailAvatar);
        // Handlers are reset on each bind, so a reused header always targets the current item's
        // institution ID.
        holder.itemHeaderInstitutionDetailMedicalLicensing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an institution ID of 12, the address is U.TPI_HEAD_WEB followed by
                // "permit.html?institutionId=12". The last argument is the page title.
                WebViewActivity.jumpToWebViewActivity((Activity) mContext, U.TPI_HEAD_WEB + "permit.html?institutionId=" + item.getInstitutionId(), "医疗执业许可");
            }
        });
        holder.itemHeaderInstitutionDetailBrandLicensing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same page and title as the honorary credential handler but passes
                // type=4. doctorId is fixed at 0, and the institution ID is the only value taken
                // from the item.
                WebViewActivity.jumpToWebViewActivity((Activity) mContext, U.TPI_HEAD_WEB + "institution.html?doctorId=0&institutionId=" + item.getInstitutionId() + "&type=4", "资质展示");
            }
        });
        holder.itemHeaderInstitutionDetailHonoraryCredential.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Differs from the brand licensing handler only in passing type=3.
                WebViewActivity.jumpToWebViewActivity((Activity) mContext, U.TPI_HEAD_WEB + "institution.html?doctorId=0&institutionId=" +
                        item.getInstitutionId() + "&type=3", "资质展示");
            }
        });

    }


    class DoctorInfoDetailViewHolder extends BaseViewHolder {
        /**
         * Fields stay non-private so the binding class in this package can assign them. Each ID
         * must exist in the inflated item_header_doctor_detail view.
         */
        @BindView(R.id.item_header_doctor_detail_avatar)
        ImageView itemHeaderDoctorDetailAvatar;
        @BindView(R.id.item_header_doctor_detail_place_holder_view)
        PlaceholderView itemHeaderDoctorDetailPlaceHolderView;
        @BindView(R.id.item_header_doctor_detail_name)
        TextView itemHeaderDoctorDetailName;
        @BindView(R.id.item_header_doctor_detail_title_date)
        TextView itemHeaderDoctorTitleDate;
        @BindView(R.id.item_header_doctor_detail_star_point)
        TextView itemHeaderDoctorDetailStarPoint;
        @BindView(R.id.item_header_doctor_detail_comment_point)
        SimpleRatingBar itemHeaderDoctorDetailCommentPoint;
        @BindView(R.id.item_header_doctor_detail_comment_num)
        TextView itemHeaderDoctorDetailCommentNum;
        @BindView(R.id.item_header_doctor_detail_standards_point_tv)
        TextView itemHeaderDoctorDetailStandardsPointTv;
        @BindView(R.id.item_header_doctor_detail_service_point_tv)
        TextView itemHeaderDoctorDetailServicePointTv;
        @BindView(R.id.item_header_doctor_detail_effect_point_tv)
        TextView itemHeaderDoctorDetailEffectPointTv;
        @BindView(R.id.item_header_doctor_detail_reservation_num_tv)
        TextView itemHeaderDoctorDetailReservationNumTv;
        @BindView(R.id.item_header_doctor_detail_case_num_tv)
        TextView itemHeaderDoctorDetailCaseNumTv;
        @BindView(R.id.item_header_doctor_detail_advisory_rank_tv)
        TextView itemHeaderDoctorDetailAdvisoryRankTv;
        @BindView(R.id.item_header_institution_detail_medical_licensing)
        AutoLinearLayout itemHeaderInstitutionDetailMedicalLicensing;
        @BindView(R.id.item_header_institution_detail_brand_licensing)
        AutoLinearLayout itemHeaderInstitutionDetailBrandLicensing;
        @BindView(R.id.item_header_institution_detail_honorary_credential)
        AutoLinearLayout itemHeaderInstitutionDetailHonoraryCredential;

        /**
         * ButterKnife.bind finds this holder's matching _ViewBinding class and runs its
         * constructor with itemView as the root. This fills the fields above before the holder is
         * returned.
         */
        public DoctorInfoDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
