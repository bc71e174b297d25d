/*
 * Connects each view field of MtInstitutionDetailActivity to its view in a layout tree and later
 * clears them. A constructor looks up every field by resource id, casts it to the field's declared
 * type and stores the activity. unbind then drops that stored reference and sets every field back
 * to null. The calls must come in that order, and unbind may run only once per binding, because a
 * second call finds no stored activity and throws. Between the two calls the activity can use its
 * fields as non-null views.
 */
package com.valvira.yimei.ui.home.mt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.valvira.yimei.R;
import com.valvira.yimei.libs.flowlayout.TagFlowLayout;
import com.valvira.yimei.view.widget.MyScrollView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Implements Unbinder so the owner can hold the binding and call unbind without knowing the
 * activity type; each instance holds at most one activity.
 */
public class MtInstitutionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were filled; it is set in the constructor and nulled by unbind, which
   * uses its null state to detect a repeated call.
   */
  private MtInstitutionDetailActivity target;

  /**
   * Binds against the activity's whole window by using its decor view as the search root, so any
   * view in the content layout can be found; the window must already hold its content, otherwise
   * the required lookups below throw.
   */
  @UiThread
  public MtInstitutionDetailActivity_ViewBinding(MtInstitutionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view, so the views can be found in a tree other than the
   * activity window; it must run on the UI thread, as annotated.
   */
  @UiThread
  public MtInstitutionDetailActivity_ViewBinding(MtInstitutionDetailActivity target, View source) {
    // Stored before the lookups; if any lookup below throws, the constructor does not complete and
    // no binding object is returned.
    this.target = target;

    // Each lookup finds the view with the given id under source and casts it to the named class. A
    // missing id, or a view of a different class, raises an exception whose message includes the
    // quoted field description. A layout change that drops or retypes one of these ids therefore
    // fails here rather than later with a null or cast error.
    target.fadingScrollView = Utils.findRequiredViewAsType(source, R.id.fadingScrollView, "field 'fadingScrollView'", MyScrollView.class);
    target.topBanner = Utils.findRequiredViewAsType(source, R.id.top_banner, "field 'topBanner'", RecyclerView.class);
    // Unlike its neighbours, this view is found without a type argument, so the field receives a
    // plain View and no class check is made.
    target.institutionDetailViewBar = Utils.findRequiredView(source, R.id.institution_detail_view_bar, "field 'institutionDetailViewBar'");
    target.institutionDetailHeaderImgBackNormal = Utils.findRequiredViewAsType(source, R.id.institution_detail_header_img_back_normal, "field 'institutionDetailHeaderImgBackNormal'", ImageView.class);
    target.institutionDetailHeaderImgBackPress = Utils.findRequiredViewAsType(source, R.id.institution_detail_header_img_back_press, "field 'institutionDetailHeaderImgBackPress'", ImageView.class);
    target.institutionDetailHeaderReBack = Utils.findRequiredViewAsType(source, R.id.institution_detail_header_re_back, "field 'institutionDetailHeaderReBack'", AutoRelativeLayout.class);
    target.institutionDetailHeaderImgMoreNormal = Utils.findRequiredViewAsType(source, R.id.institution_detail_header_img_more_normal, "field 'institutionDetailHeaderImgMoreNormal'", ImageView.class);
    target.institutionDetailHeaderImgMorePress = Utils.findRequiredViewAsType(source, R.id.institution_detail_header_img_more_press, "field 'institutionDetailHeaderImgMorePress'", ImageView.class);
    target.institutionDetailHeaderImgMore = Utils.findRequiredViewAsType(source, R.id.institution_detail_header_img_more, "field 'institutionDetailHeaderImgMore'", AutoRelativeLayout.class);
    target.institutionDetailTitleAvatar = Utils.findRequiredViewAsType(source, R.id.institution_detail_title_avatar, "field 'institutionDetailTitleAvatar'", ImageView.class);
    target.institutionDetailTitleName = Utils.findRequiredViewAsType(source, R.id.institution_detail_title_name, "field 'institutionDetailTitleName'", TextView.class);
    target.institutionDetailLinTop = Utils.findRequiredViewAsType(source, R.id.institution_detail_lin_top, "field 'institutionDetailLinTop'", AutoLinearLayout.class);
    // Only the view references are assigned for these list views; this class gives them no adapter
    // or layout manager.
    target.institutionHotGoods = Utils.findRequiredViewAsType(source, R.id.institution_hot_goods, "field 'institutionHotGoods'", RecyclerView.class);
    target.institutionFeatureGoods = Utils.findRequiredViewAsType(source, R.id.institution_feature_goods, "field 'institutionFeatureGoods'", RecyclerView.class);
    target.institutionDoctor = Utils.findRequiredViewAsType(source, R.id.institution_doctor, "field 'institutionDoctor'", RecyclerView.class);
    target.institutionGoodsComment = Utils.findRequiredViewAsType(source, R.id.institution_goods_comment, "field 'institutionGoodsComment'", RecyclerView.class);
    target.institutionHotGoodsTitleLayout = Utils.findRequiredViewAsType(source, R.id.institution_hot_goods_title_layout, "field 'institutionHotGoodsTitleLayout'", AutoLinearLayout.class);
    target.institutionTsGoodsTitleLayout = Utils.findRequiredViewAsType(source, R.id.institution_ts_goods_title_layout, "field 'institutionTsGoodsTitleLayout'", AutoLinearLayout.class);
    target.institutionDoctorTitleLayout = Utils.findRequiredViewAsType(source, R.id.institution_doctor_title_layout, "field 'institutionDoctorTitleLayout'", AutoLinearLayout.class);
    target.institutionCommentTitleLayout = Utils.findRequiredViewAsType(source, R.id.institution_comment_title_layout, "field 'institutionCommentTitleLayout'", AutoLinearLayout.class);
    target.itemHeaderInstitutionDetailName = Utils.findRequiredViewAsType(source, R.id.item_header_institution_detail_name, "field 'itemHeaderInstitutionDetailName'", TextView.class);
    target.itemHeaderInstitutionDetailStarPoint = Utils.findRequiredViewAsType(source, R.id.item_header_institution_detail_star_point, "field 'itemHeaderInstitutionDetailStarPoint'", TextView.class);
    // This field takes the rating bar widget from the third-party rating library, so the layout
    // element with this id must be that widget or a subclass of it.
    target.itemHeaderInstitutionDetailCommentPoint = Utils.findRequiredViewAsType(source, R.id.item_header_institution_detail_comment_point, "field 'itemHeaderInstitutionDetailCommentPoint'", SimpleRatingBar.class);
    target.itemHeaderInstitutionDetailCommentNum = Utils.findRequiredViewAsType(source, R.id.item_header_institution_detail_comment_num, "field 'itemHeaderInstitutionDetailCommentNum'", TextView.class);
    target.itemHeaderInstitutionDetailEnvironmentPointTv = Utils.findRequiredViewAsType(source, R.id.item_header_institution_detail_environment_point_tv, "field 'itemHeaderInstitutionDetailEnvironmentPointTv'", TextView.class);
    target.itemHeaderInstitutionDetailStandardsPointTv = Utils.findRequiredViewAsType(source, R.id.item_header_institution_detail_standards_point_tv, "field 'itemHeaderInstitutionDetailStandardsPointTv'", TextView.class);
    target.itemHeaderInstitutionDetailServicePointTv = Utils.findRequiredViewAsType(source, R.id.item_header_institution_detail_service_point_tv, "field 'itemHeaderInstitutionDetailServicePointTv'", TextView.class);
    target.itemHeaderInstitutionDetailEffectPointTv = Utils.findRequiredViewAsType(source, R.id.item_header_institution_detail_effect_point_tv, "field 'itemHeaderInstitutionDetailEffectPointTv'", TextView.class);
    target.itemHeaderInstitutionDetailReservationNumTv = Utils.findRequiredViewAsType(source, R.id.item_header_institution_detail_reservation_num_tv, "field 'itemHeaderInstitutionDetailReservationNumTv'", TextView.class);
    target.itemHeaderInstitutionDetailCaseNumTv = Utils.findRequiredViewAsType(source, R.id.item_header_institution_detail_case_num_tv, "field 'itemHeaderInstitutionDetailCaseNumTv'", TextView.class);
    target.itemHeaderInstitutionDetailDoctorNumTv = Utils.findRequiredViewAsType(source, R.id.item_header_institution_detail_doctor_num_tv, "field 'itemHeaderInstitutionDetailDoctorNumTv'", TextView.class);
    target.itemHeaderInstitutionDetailAdvisoryRankTv = Utils.findRequiredViewAsType(source, R.id.item_header_institution_detail_advisory_rank_tv, "field 'itemHeaderInstitutionDetailAdvisoryRankTv'", TextView.class);
    target.itemHeaderInstitutionDetailMedicalLicensing = Utils.findRequiredViewAsType(source, R.id.item_header_institution_detail_medical_licensing, "field 'itemHeaderInstitutionDetailMedicalLicensing'", AutoLinearLayout.class);
    target.itemHeaderInstitutionDetailBrandLicensing = Utils.findRequiredViewAsType(source, R.id.item_header_institution_detail_brand_licensing, "field 'itemHeaderInstitutionDetailBrandLicensing'", AutoLinearLayout.class);
    target.itemHeaderInstitutionDetailHonoraryCredential = Utils.findRequiredViewAsType(source, R.id.item_header_institution_detail_honorary_credential, "field 'itemHeaderInstitutionDetailHonoraryCredential'", AutoLinearLayout.class);
    target.itemHeaderInstitutionDetailAvatar = Utils.findRequiredViewAsType(source, R.id.item_header_institution_detail_avatar, "field 'itemHeaderInstitutionDetailAvatar'", ImageView.class);
    target.itemInstitutionLocationTv = Utils.findRequiredViewAsType(source, R.id.item_institution_location_tv, "field 'itemInstitutionLocationTv'", TextView.class);
    target.itemInstitutionLocationLayout = Utils.findRequiredViewAsType(source, R.id.item_institution_location_layout, "field 'itemInstitutionLocationLayout'", AutoLinearLayout.class);
    // The cast checks that the layout uses the flow layout class from the app's own libs package
    // for this id.
    target.itemCommentTagLayout = Utils.findRequiredViewAsType(source, R.id.item_comment_tag_layout, "field 'itemCommentTagLayout'", TagFlowLayout.class);
  }

  /**
   * Releases the activity's view references so the activity no longer keeps the old view tree
   * reachable through its fields; it is annotated CallSuper, so any override must call this
   * implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the stored field can be nulled first while the view fields are still
    // cleared through the local.
    MtInstitutionDetailActivity target = this.target;
    // A second call finds the stored target already null and throws, so each binding can be
    // unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference also stops the binding object itself from holding the
    // activity.
    this.target = null;

    // Every field assigned in the constructor is nulled here in the same order; a field added to
    // the constructor without a matching line here would keep its view after unbind.
    target.fadingScrollView = null;
    target.topBanner = null;
    target.institutionDetailViewBar = null;
    target.institutionDetailHeaderImgBackNormal = null;
    target.institutionDetailHeaderImgBackPress = null;
    target.institutionDetailHeaderReBack = null;
    target.institutionDetailHeaderImgMoreNormal = null;
    target.institutionDetailHeaderImgMorePress = null;
    target.institutionDetailHeaderImgMore = null;
    target.institutionDetailTitleAvatar = null;
    target.institutionDetailTitleName = null;
    target.institutionDetailLinTop = null;
    target.institutionHotGoods = null;
    target.institutionFeatureGoods = null;
    target.institutionDoctor = null;
    target.institutionGoodsComment = null;
    target.institutionHotGoodsTitleLayout = null;
    target.institutionTsGoodsTitleLayout = null;
    target.institutionDoctorTitleLayout = null;
    target.institutionCommentTitleLayout = null;
    target.itemHeaderInstitutionDetailName = null;
    target.itemHeaderInstitutionDetailStarPoint = null;
    target.itemHeaderInstitutionDetailCommentPoint = null;
    target.itemHeaderInstitutionDetailCommentNum = null;
    target.itemHeaderInstitutionDetailEnvironmentPointTv = null;
    target.itemHeaderInstitutionDetailStandardsPointTv = null;
    target.itemHeaderInstitutionDetailServicePointTv = null;
    target.itemHeaderInstitutionDetailEffectPointTv = null;
    target.itemHeaderInstitutionDetailReservationNumTv = null;
    target.itemHeaderInstitutionDetailCaseNumTv = null;
    target.itemHeaderInstitutionDetailDoctorNumTv = null;
    target.itemHeaderInstitutionDetailAdvisoryRankTv = null;
    target.itemHeaderInstitutionDetailMedicalLicensing = null;
    target.itemHeaderInstitutionDetailBrandLicensing = null;
    target.itemHeaderInstitutionDetailHonoraryCredential = null;
    target.itemHeaderInstitutionDetailAvatar = null;
    target.itemInstitutionLocationTv = null;
    target.itemInstitutionLocationLayout = null;
    target.itemCommentTagLayout = null;
  }
}
