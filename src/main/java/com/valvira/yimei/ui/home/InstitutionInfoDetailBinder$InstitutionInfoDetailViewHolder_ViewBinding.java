/*
 * Connects each view field of the institution detail holder to its view in an inflated layout, and
 * later clears those fields again. The constructor looks up all seventeen views by id in the given
 * root and casts each one to the field's type, keeping the holder as target. unbind drops the
 * target and nulls every field. The two calls must come in that order, and unbind may run only
 * once: it clears the target first, so a second call throws.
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

public class InstitutionInfoDetailBinder$InstitutionInfoDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled and then cleared; it becomes null once unbind has run, which is
   * how a repeated unbind is detected.
   */
  private InstitutionInfoDetailBinder.InstitutionInfoDetailViewHolder target;

  /**
   * Must run on the main thread, as the UiThread annotation declares. source is the root view the
   * holder wraps, so every id below must exist inside it.
   */
  @UiThread
  public InstitutionInfoDetailBinder$InstitutionInfoDetailViewHolder_ViewBinding(InstitutionInfoDetailBinder.InstitutionInfoDetailViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from source or the
    // view is not of the requested class, and it names the field from the quoted description. A
    // layout change that drops or retypes one of these views therefore fails here, when the holder
    // is created, and not later on bind.
    target.itemHeaderInstitutionDetailName = Utils.findRequiredViewAsType(source, R.id.item_header_institution_detail_name, "field 'itemHeaderInstitutionDetailName'", TextView.class);
    target.itemHeaderInstitutionDetailStarPoint = Utils.findRequiredViewAsType(source, R.id.item_header_institution_detail_star_point, "field 'itemHeaderInstitutionDetailStarPoint'", TextView.class);
    // The rating view is looked up as SimpleRatingBar rather than TextView, so the layout must use
    // that widget class for this id.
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
    // The avatar must be an ImageView because the detail binder hands it to Glide as the load
    // target.
    target.itemHeaderInstitutionDetailAvatar = Utils.findRequiredViewAsType(source, R.id.item_header_institution_detail_avatar, "field 'itemHeaderInstitutionDetailAvatar'", ImageView.class);
    target.itemHeaderInstitutionDetailPlaceHolderView = Utils.findRequiredViewAsType(source, R.id.item_header_institution_detail_place_holder_view, "field 'itemHeaderInstitutionDetailPlaceHolderView'", PlaceholderView.class);
    // The three licensing rows are looked up as AutoLinearLayout; the detail binder only sets
    // click listeners on them, but the lookup still demands that exact class.
    target.itemHeaderInstitutionDetailMedicalLicensing = Utils.findRequiredViewAsType(source, R.id.item_header_institution_detail_medical_licensing, "field 'itemHeaderInstitutionDetailMedicalLicensing'", AutoLinearLayout.class);
    target.itemHeaderInstitutionDetailBrandLicensing = Utils.findRequiredViewAsType(source, R.id.item_header_institution_detail_brand_licensing, "field 'itemHeaderInstitutionDetailBrandLicensing'", AutoLinearLayout.class);
    target.itemHeaderInstitutionDetailHonoraryCredential = Utils.findRequiredViewAsType(source, R.id.item_header_institution_detail_honorary_credential, "field 'itemHeaderInstitutionDetailHonoraryCredential'", AutoLinearLayout.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, so the fields
   * still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and clears the field before nulling the views, so a second call
    // finds null and throws instead of silently running again.
    InstitutionInfoDetailBinder.InstitutionInfoDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view reference so the holder stops holding the view tree; after this, reading
    // any field yields null.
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
    target.itemHeaderInstitutionDetailAvatar = null;
    target.itemHeaderInstitutionDetailPlaceHolderView = null;
    target.itemHeaderInstitutionDetailMedicalLicensing = null;
    target.itemHeaderInstitutionDetailBrandLicensing = null;
    target.itemHeaderInstitutionDetailHonoraryCredential = null;
  }
}
