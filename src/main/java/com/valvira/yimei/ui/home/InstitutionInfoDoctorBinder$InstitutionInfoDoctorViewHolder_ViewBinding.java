/*
 * Binds the single RecyclerView field of the doctor-list holder from its layout root and clears it
 * on unbind. unbind may run only once, since it nulls the target first and throws if the target is
 * already null.
 */
package com.valvira.yimei.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;

public class InstitutionInfoDoctorBinder$InstitutionInfoDoctorViewHolder_ViewBinding implements Unbinder {
  private InstitutionInfoDoctorBinder.InstitutionInfoDoctorViewHolder target;

  @UiThread
  public InstitutionInfoDoctorBinder$InstitutionInfoDoctorViewHolder_ViewBinding(InstitutionInfoDoctorBinder.InstitutionInfoDoctorViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing or the view is not a RecyclerView.
    target.itemInstitutionInfoDoctorRv = Utils.findRequiredViewAsType(source, R.id.item_institution_info_doctor_rv, "field 'itemInstitutionInfoDoctorRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstitutionInfoDoctorBinder.InstitutionInfoDoctorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemInstitutionInfoDoctorRv = null;
  }
}
