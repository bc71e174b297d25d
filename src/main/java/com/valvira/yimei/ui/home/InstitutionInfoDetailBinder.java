/*
 * Fills the header row of an institution detail list from one InstitutionBean: the name, the
 * overall and per-aspect scores, the counts, the rank, an avatar and three clickable credential
 * rows. onCreateViewHolder inflates the header layout and wraps it in a holder whose fields
 * ButterKnife fills. onBindViewHolder then copies the bean's values into those views and installs
 * click listeners that open web pages keyed by the institution id. The Context given to the
 * constructor is shared by Glide and by every click handler, and the handlers cast it to Activity,
 * so it must be one.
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
import com.valvira.yimei.ui.home.bean.InstitutionDetailNetBean;
import com.valvira.yimei.utils.GlideCircleTransform;
import com.valvira.yimei.view.widget.PlaceholderView;
import com.zhy.autolayout.AutoLinearLayout;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Maps InstitutionBean items to holders of the header layout through the ItemViewBinder contract.
 */
public class InstitutionInfoDetailBinder extends ItemViewBinder<InstitutionDetailNetBean.InstitutionBean, InstitutionInfoDetailBinder.InstitutionInfoDetailViewHolder> {

    /**
     * Used for the Glide request and cast to Activity when a credential row is tapped.
     */
    private Context mContext;

    public InstitutionInfoDetailBinder(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    protected InstitutionInfoDetailViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the returned view itself;
        // passing parent still lets the layout params from the XML be applied.
        View root = inflater.inflate(R.layout.item_header_institution_detail, parent, false);
        return new InstitutionInfoDetailViewHolder(root);
    }

    /**
     * Runs each time a holder, possibly a recycled one, shows a bean, so every view is overwritten
     * and each listener replaced. item is final because the anonymous listeners capture it.
     */
    @Override
    protected void onBindViewHolder(@NonNull InstitutionInfoDetailViewHolder holder, @NonNull final InstitutionDetailNetBean.InstitutionBean item) {

        /**
         * 机构名称
         */
        holder.itemHeaderInstitutionDetailName.setText(item.getInstitutionName());
        /**
         * 综合评分
         */
        holder.itemHeaderInstitutionDetailStarPoint.setText(item.getTotalEvaluate() + "");
        /**
         * 评分
         */
        holder.itemHeaderInstitutionDetailCommentPoint.setRating(item.getTotalEvaluate());
        /**
         * 查看评价数
         */
        holder.itemHeaderInstitutionDetailCommentNum.setText(item.getEvaluateNum() + "条评价");
        /**
         * 环境 专业 服务 效果
         */
        holder.itemHeaderInstitutionDetailEnvironmentPointTv.setText(item.getEnvironmentEvaluate() + "");
        // String concatenation turns each score into its text form, so a float score of 4.5 shows
        // as "4.5". Handing an int straight to setText would instead pick the overload that treats
        // it as a string resource id.
        holder.itemHeaderInstitutionDetailStandardsPointTv.setText(item.getProfessionalEvaluate() + "");
        holder.itemHeaderInstitutionDetailServicePointTv.setText(item.getServiceEvaluate() + "");
        holder.itemHeaderInstitutionDetailEffectPointTv.setText(item.getEffectEvaluate() + "");
        /**
         * 预约 案例 团队数 咨询排名
         */
        holder.itemHeaderInstitutionDetailReservationNumTv.setText(item.getPointNum() + "");
        // The case, doctor and rank values use the same conversion; nothing here formats or rounds
        // them.
        holder.itemHeaderInstitutionDetailCaseNumTv.setText(item.getCaseNum() + "");
        holder.itemHeaderInstitutionDetailDoctorNumTv.setText(item.getDoctorNum() + "");
        holder.itemHeaderInstitutionDetailAdvisoryRankTv.setText(item.getConsultRank() + "");

        /**
         * 加载头像
         */
        Glide.with(mContext).load(item.getInstitutionImageUrl())
                .transform(new GlideCircleTransform(mContext))
                .error(R.drawable.head_default_girl)
                .into(holder.itemHeaderInstitutionDetailAvatar);

        /**
         * 医疗执照
         */
        holder.itemHeaderInstitutionDetailMedicalLicensing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the page address from the U.TPI_HEAD_WEB prefix and the institution id,
                // so id 12 gives the prefix followed by "permit.html?institutionId=12". The id is
                // read at click time from the bean captured at bind.
                String url = U.TPI_HEAD_WEB + "permit.html?institutionId=" + item.getInstitutionId();
                // All three rows pass the same title argument. The cast throws ClassCastException
                // if the binder was built with a Context that is not an Activity.
                WebViewActivity.jumpToWebViewActivity((Activity) mContext, url, "资质展示");
            }
        });
        /**
         * 品牌证书
         */
        holder.itemHeaderInstitutionDetailBrandLicensing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same page as the honorary row, with doctorId fixed at 0; the two URLs differ
                // only in the type parameter, 4 here and 3 below.
                String url = U.TPI_HEAD_WEB + "institution.html?doctorId=0&institutionId=" + item.getInstitutionId() + "&type=4";
                WebViewActivity.jumpToWebViewActivity((Activity) mContext, url, "资质展示");
            }
        });
        /**
         * 荣誉证书
         */
        holder.itemHeaderInstitutionDetailHonoraryCredential.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = U.TPI_HEAD_WEB + "institution.html?doctorId=0&institutionId=" + item.getInstitutionId() + "&type=3";
                WebViewActivity.jumpToWebViewActivity((Activity) mContext, url, "资质展示");
            }
        });
    }

    /**
     * Holds direct references to the header views so that each bind avoids repeated view lookups.
     * Every id named in a BindView annotation must exist in the item_header_institution_detail
     * layout.
     */
    class InstitutionInfoDetailViewHolder extends BaseViewHolder {
        @BindView(R.id.item_header_institution_detail_name)
        TextView itemHeaderInstitutionDetailName;
        @BindView(R.id.item_header_institution_detail_star_point)
        TextView itemHeaderInstitutionDetailStarPoint;
        @BindView(R.id.item_header_institution_detail_comment_point)
        SimpleRatingBar itemHeaderInstitutionDetailCommentPoint;
        @BindView(R.id.item_header_institution_detail_comment_num)
        TextView itemHeaderInstitutionDetailCommentNum;
        @BindView(R.id.item_header_institution_detail_environment_point_tv)
        TextView itemHeaderInstitutionDetailEnvironmentPointTv;
        @BindView(R.id.item_header_institution_detail_standards_point_tv)
        TextView itemHeaderInstitutionDetailStandardsPointTv;
        @BindView(R.id.item_header_institution_detail_service_point_tv)
        TextView itemHeaderInstitutionDetailServicePointTv;
        @BindView(R.id.item_header_institution_detail_effect_point_tv)
        TextView itemHeaderInstitutionDetailEffectPointTv;
        @BindView(R.id.item_header_institution_detail_reservation_num_tv)
        TextView itemHeaderInstitutionDetailReservationNumTv;
        @BindView(R.id.item_header_institution_detail_case_num_tv)
        TextView itemHeaderInstitutionDetailCaseNumTv;
        @BindView(R.id.item_header_institution_detail_doctor_num_tv)
        TextView itemHeaderInstitutionDetailDoctorNumTv;
        @BindView(R.id.item_header_institution_detail_advisory_rank_tv)
        TextView itemHeaderInstitutionDetailAdvisoryRankTv;
        @BindView(R.id.item_header_institution_detail_avatar)
        ImageView itemHeaderInstitutionDetailAvatar;
        @BindView(R.id.item_header_institution_detail_place_holder_view)
        PlaceholderView itemHeaderInstitutionDetailPlaceHolderView;
        @BindView(R.id.item_header_institution_detail_medical_licensing)
        AutoLinearLayout itemHeaderInstitutionDetailMedicalLicensing;
        @BindView(R.id.item_header_institution_detail_brand_licensing)
        AutoLinearLayout itemHeaderInstitutionDetailBrandLicensing;
        @BindView(R.id.item_header_institution_detail_honorary_credential)
        AutoLinearLayout itemHeaderInstitutionDetailHonoraryCredential;

        public InstitutionInfoDetailViewHolder(View view) {
            super(view);
            // Looks up every annotated field inside view, so a missing id fails here, when the
            // holder is created.
            ButterKnife.bind(this, view);
        }
    }
}
