/*
 * Connects a DoctorDetailActivity's view fields to its layout through ButterKnife, and clears them
 * again. The constructors resolve each view ID once and store the view on the activity. unbind
 * drops the target and nulls the same fields, so the activity keeps no view references afterwards.
 * Only one unbind call is allowed per binding.
 */
package com.valvira.yimei.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.zhy.autolayout.AutoLinearLayout;

public class DoctorDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which is how a second unbind is detected.
   */
  private DoctorDetailActivity target;

  @UiThread
  public DoctorDetailActivity_ViewBinding(DoctorDetailActivity target) {
    // Uses the window's decor view as the search root, so every ID is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorDetailActivity_ViewBinding(DoctorDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the root. A typed lookup also throws if the
    // view has another class. The quoted text names the field in that error.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.institutionDetailBackIcon = Utils.findRequiredViewAsType(source, R.id.doctor_detail_back_icon, "field 'institutionDetailBackIcon'", AutoLinearLayout.class);
    target.institutionDetailTitleSharedLayout = Utils.findRequiredViewAsType(source, R.id.doctor_detail_title_shared_layout, "field 'institutionDetailTitleSharedLayout'", AutoLinearLayout.class);
    target.institutionDetailTitleTv = Utils.findRequiredViewAsType(source, R.id.doctor_detail_title_tv, "field 'institutionDetailTitleTv'", TextView.class);
    target.institutionDetailTitleAvatar = Utils.findRequiredViewAsType(source, R.id.doctor_detail_title_avatar, "field 'institutionDetailTitleAvatar'", ImageView.class);
    target.institutionDetailTitleLabelTv = Utils.findRequiredViewAsType(source, R.id.doctor_detail_title_label_tv, "field 'institutionDetailTitleLabelTv'", TextView.class);
    target.institutionDetailTitleContentLayout = Utils.findRequiredViewAsType(source, R.id.doctor_detail_title_content_layout, "field 'institutionDetailTitleContentLayout'", AutoLinearLayout.class);
    target.institutionDetailContentRv = Utils.findRequiredViewAsType(source, R.id.doctor_detail_content_rv, "field 'institutionDetailContentRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails the check above.
    this.target = null;

    target.viewTop = null;
    target.institutionDetailBackIcon = null;
    target.institutionDetailTitleSharedLayout = null;
    target.institutionDetailTitleTv = null;
    target.institutionDetailTitleAvatar = null;
    target.institutionDetailTitleLabelTv = null;
    target.institutionDetailTitleContentLayout = null;
    target.institutionDetailContentRv = null;
  }
}
