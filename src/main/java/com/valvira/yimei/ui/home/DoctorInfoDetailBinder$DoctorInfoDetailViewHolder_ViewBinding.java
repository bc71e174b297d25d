/*
 * Fills the view fields of a DoctorInfoDetailBinder.DoctorInfoDetailViewHolder from the header
 * view passed as source, and clears them on unbind. The holder's constructor runs this through
 * ButterKnife.bind before any data is written. DoctorInfoDetailBinder.onBindViewHolder then reads
 * fields assigned here, so they must be non-null by then. Construction throws if any of the
 * sixteen IDs is absent from the layout, or if it resolves to a view of a class other than the
 * field's.
 */
package com.valvira.yimei.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.valvira.yimei.R;
import com.valvira.yimei.view.widget.PlaceholderView;
import com.zhy.autolayout.AutoLinearLayout;

public class DoctorInfoDetailBinder$DoctorInfoDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null after unbind, which also marks the bindings as cleared.
   */
  private DoctorInfoDetailBinder.DoctorInfoDetailViewHolder target;

  @UiThread
  public DoctorInfoDetailBinder$DoctorInfoDetailViewHolder_ViewBinding(DoctorInfoDetailBinder.DoctorInfoDetailViewHolder target,
      View source) {
    // Stored first so that unbind can later reach the same holder.
    this.target = target;

    // Lookups search only the item's own view tree, so each ID is resolved within one header item.
    target.itemHeaderDoctorDetailName = Utils.findRequiredViewAsType(source, R.id.item_header_doctor_detail_name, "field 'itemHeaderDoctorDetailName'", TextView.class);
    target.itemHeaderDoctorTitleDate = Utils.findRequiredViewAsType(source, R.id.item_header_doctor_detail_title_date, "field 'itemHeaderDoctorTitleDate'", TextView.class);
    target.itemHeaderDoctorDetailStarPoint = Utils.findRequiredViewAsType(source, R.id.item_header_doctor_detail_star_point, "field 'itemHeaderDoctorDetailStarPoint'", TextView.class);
    // This ID must resolve to a SimpleRatingBar, since the binder calls setRating on it; a
    // TextView here would fail the type check.
    target.itemHeaderDoctorDetailCommentPoint = Utils.findRequiredViewAsType(source, R.id.item_header_doctor_detail_comment_point, "field 'itemHeaderDoctorDetailCommentPoint'", SimpleRatingBar.class);
    target.itemHeaderDoctorDetailCommentNum = Utils.findRequiredViewAsType(source, R.id.item_header_doctor_detail_comment_num, "field 'itemHeaderDoctorDetailCommentNum'", TextView.class);
    target.itemHeaderDoctorDetailStandardsPointTv = Utils.findRequiredViewAsType(source, R.id.item_header_doctor_detail_standards_point_tv, "field 'itemHeaderDoctorDetailStandardsPointTv'", TextView.class);
    target.itemHeaderDoctorDetailServicePointTv = Utils.findRequiredViewAsType(source, R.id.item_header_doctor_detail_service_point_tv, "field 'itemHeaderDoctorDetailServicePointTv'", TextView.class);
    target.itemHeaderDoctorDetailEffectPointTv = Utils.findRequiredViewAsType(source, R.id.item_header_doctor_detail_effect_point_tv, "field 'itemHeaderDoctorDetailEffectPointTv'", TextView.class);
    target.itemHeaderDoctorDetailReservationNumTv = Utils.findRequiredViewAsType(source, R.id.item_header_doctor_detail_reservation_num_tv, "field 'itemHeaderDoctorDetailReservationNumTv'", TextView.class);
    target.itemHeaderDoctorDetailCaseNumTv = Utils.findRequiredViewAsType(source, R.id.item_header_doctor_detail_case_num_tv, "field 'itemHeaderDoctorDetailCaseNumTv'", TextView.class);
    target.itemHeaderDoctorDetailAdvisoryRankTv = Utils.findRequiredViewAsType(source, R.id.item_header_doctor_detail_advisory_rank_tv, "field 'itemHeaderDoctorDetailAdvisoryRankTv'", TextView.class);
    // Must be an ImageView, because Glide loads the avatar into it.
    target.itemHeaderDoctorDetailAvatar = Utils.findRequiredViewAsType(source, R.id.item_header_doctor_detail_avatar, "field 'itemHeaderDoctorDetailAvatar'", ImageView.class);
    // The lookup requires a PlaceholderView or a subclass of it at this ID.
    target.itemHeaderDoctorDetailPlaceHolderView = Utils.findRequiredViewAsType(source, R.id.item_header_doctor_detail_place_holder_view, "field 'itemHeaderDoctorDetailPlaceHolderView'", PlaceholderView.class);
    // From here on, the three layouts are tap targets that the binder wires to web pages.
    target.itemHeaderInstitutionDetailMedicalLicensing = Utils.findRequiredViewAsType(source, R.id.item_header_institution_detail_medical_licensing, "field 'itemHeaderInstitutionDetailMedicalLicensing'", AutoLinearLayout.class);
    target.itemHeaderInstitutionDetailBrandLicensing = Utils.findRequiredViewAsType(source, R.id.item_header_institution_detail_brand_licensing, "field 'itemHeaderInstitutionDetailBrandLicensing'", AutoLinearLayout.class);
    target.itemHeaderInstitutionDetailHonoraryCredential = Utils.findRequiredViewAsType(source, R.id.item_header_institution_detail_honorary_credential, "field 'itemHeaderInstitutionDetailHonoraryCredential'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorInfoDetailBinder.DoctorInfoDetailViewHolder target = this.target;
    // Throws on a repeat call, so unbind can run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a call arriving after this point already fails the check.
    this.target = null;

    // All sixteen fields are nulled, matching the constructor, so the holder keeps no view once
    // unbind returns.
    target.itemHeaderDoctorDetailName = null;
    target.itemHeaderDoctorTitleDate = null;
    target.itemHeaderDoctorDetailStarPoint = null;
    target.itemHeaderDoctorDetailCommentPoint = null;
    target.itemHeaderDoctorDetailCommentNum = null;
    target.itemHeaderDoctorDetailStandardsPointTv = null;
    target.itemHeaderDoctorDetailServicePointTv = null;
    target.itemHeaderDoctorDetailEffectPointTv = null;
    target.itemHeaderDoctorDetailReservationNumTv = null;
    target.itemHeaderDoctorDetailCaseNumTv = null;
    target.itemHeaderDoctorDetailAdvisoryRankTv = null;
    target.itemHeaderDoctorDetailAvatar = null;
    target.itemHeaderDoctorDetailPlaceHolderView = null;
    target.itemHeaderInstitutionDetailMedicalLicensing = null;
    target.itemHeaderInstitutionDetailBrandLicensing = null;
    target.itemHeaderInstitutionDetailHonoraryCredential = null;
  }
}
