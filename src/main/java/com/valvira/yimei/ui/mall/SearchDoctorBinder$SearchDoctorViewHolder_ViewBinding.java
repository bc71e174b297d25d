/*
 * Fills the seven view fields of a doctor search result row from the row's root view and nulls
 * them on unbind. SearchDoctorViewHolder's constructor reaches this class through
 * ButterKnife.bind(this, parent), passing the inflated row as the source, so every id must exist
 * in the row layout. Only the row-based constructor exists, so a root view is always needed.
 */
package com.valvira.yimei.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.zhy.autolayout.AutoLinearLayout;

public class SearchDoctorBinder$SearchDoctorViewHolder_ViewBinding implements Unbinder {
  private SearchDoctorBinder.SearchDoctorViewHolder target;

  @UiThread
  public SearchDoctorBinder$SearchDoctorViewHolder_ViewBinding(SearchDoctorBinder.SearchDoctorViewHolder target,
      View source) {
    // Kept so unbind can reach the same holder later.
    this.target = target;

    // The row container, which SearchDoctorBinder later gives the click listener that opens the
    // doctor's detail.
    target.itemInstitutionLayout = Utils.findRequiredViewAsType(source, R.id.item_institution_layout, "field 'itemInstitutionLayout'", AutoLinearLayout.class);
    target.itemInstitutionAvatar = Utils.findRequiredViewAsType(source, R.id.item_institution_avatar, "field 'itemInstitutionAvatar'", ImageView.class);
    target.itemInstitutionTitle = Utils.findRequiredViewAsType(source, R.id.item_institution_title, "field 'itemInstitutionTitle'", TextView.class);
    target.itemInstitutionZizhi = Utils.findRequiredViewAsType(source, R.id.item_institution_zizhi, "field 'itemInstitutionZizhi'", TextView.class);
    target.itemInstitutionLocation = Utils.findRequiredViewAsType(source, R.id.item_institution_location, "field 'itemInstitutionLocation'", TextView.class);
    target.itemInstitutionLocationDetail = Utils.findRequiredViewAsType(source, R.id.item_institution_location_detail, "field 'itemInstitutionLocationDetail'", TextView.class);
    target.itemInstitutionAnli = Utils.findRequiredViewAsType(source, R.id.item_institution_anli, "field 'itemInstitutionAnli'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDoctorBinder.SearchDoctorViewHolder target = this.target;
    // A second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so a recycled or discarded holder keeps no view references.
    target.itemInstitutionLayout = null;
    target.itemInstitutionAvatar = null;
    target.itemInstitutionTitle = null;
    target.itemInstitutionZizhi = null;
    target.itemInstitutionLocation = null;
    target.itemInstitutionLocationDetail = null;
    target.itemInstitutionAnli = null;
  }
}
