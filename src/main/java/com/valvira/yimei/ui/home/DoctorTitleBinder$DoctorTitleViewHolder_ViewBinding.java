/*
 * Connects the six view fields of a DoctorTitleViewHolder to the child views of its row layout,
 * and clears them again. The constructor looks up each view by id under the given root and checks
 * its class. A layout that lacks one of these ids, or holds a view of another class, therefore
 * fails while binding rather than later. unbind drops the holder reference before nulling the
 * fields, so each binding can be unbound only once.
 */
package com.valvira.yimei.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.zhy.autolayout.AutoLinearLayout;

public class DoctorTitleBinder$DoctorTitleViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  private DoctorTitleBinder.DoctorTitleViewHolder target;

  @UiThread
  public DoctorTitleBinder$DoctorTitleViewHolder_ViewBinding(
      DoctorTitleBinder.DoctorTitleViewHolder target, View source) {
    this.target = target;

    target.itemInstitutionAvatar = Utils.findRequiredViewAsType(source, R.id.item_institution_avatar, "field 'itemInstitutionAvatar'", ImageView.class);
    target.itemInstitutionName = Utils.findRequiredViewAsType(source, R.id.item_institution_name, "field 'itemInstitutionName'", TextView.class);
    target.itemInstitutionType = Utils.findRequiredViewAsType(source, R.id.item_institution_type, "field 'itemInstitutionType'", TextView.class);
    target.itemInstitutionLayout = Utils.findRequiredViewAsType(source, R.id.item_institution_layout, "field 'itemInstitutionLayout'", AutoLinearLayout.class);
    target.itemInstitutionLocationTv = Utils.findRequiredViewAsType(source, R.id.item_institution_location_tv, "field 'itemInstitutionLocationTv'", TextView.class);
    target.itemInstitutionLocationLayout = Utils.findRequiredViewAsType(source, R.id.item_institution_location_layout, "field 'itemInstitutionLocationLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorTitleBinder.DoctorTitleViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemInstitutionAvatar = null;
    target.itemInstitutionName = null;
    target.itemInstitutionType = null;
    target.itemInstitutionLayout = null;
    target.itemInstitutionLocationTv = null;
    target.itemInstitutionLocationLayout = null;
  }
}
