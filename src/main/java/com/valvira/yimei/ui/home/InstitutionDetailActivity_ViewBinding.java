/*
 * Butter Knife view binding for InstitutionDetailActivity. The constructors look up each annotated
 * view by id under a root view, cast it to the field's declared type and assign it to the
 * activity's field, while unbind releases them. The one-argument constructor uses the window's
 * decor view as the root, so it must run after the content view has been set.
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

public class InstitutionDetailActivity_ViewBinding implements Unbinder {
  private InstitutionDetailActivity target;

  @UiThread
  public InstitutionDetailActivity_ViewBinding(InstitutionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstitutionDetailActivity_ViewBinding(InstitutionDetailActivity target, View source) {
    this.target = target;

    // findRequiredView fails with the quoted field description when the id is missing, so every
    // one of these ids must exist in the inflated layout.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.institutionDetailTitleSharedLayout = Utils.findRequiredViewAsType(source, R.id.institution_detail_title_shared_layout, "field 'institutionDetailTitleSharedLayout'", AutoLinearLayout.class);
    target.institutionDetailBackIcon = Utils.findRequiredViewAsType(source, R.id.institution_detail_back_icon, "field 'institutionDetailBackIcon'", AutoLinearLayout.class);
    target.institutionDetailTitleTv = Utils.findRequiredViewAsType(source, R.id.institution_detail_title_tv, "field 'institutionDetailTitleTv'", TextView.class);
    target.institutionDetailTitleAvatar = Utils.findRequiredViewAsType(source, R.id.institution_detail_title_avatar, "field 'institutionDetailTitleAvatar'", ImageView.class);
    target.institutionDetailTitleLabelTv = Utils.findRequiredViewAsType(source, R.id.institution_detail_title_label_tv, "field 'institutionDetailTitleLabelTv'", TextView.class);
    target.institutionDetailTitleContentLayout = Utils.findRequiredViewAsType(source, R.id.institution_detail_title_content_layout, "field 'institutionDetailTitleContentLayout'", AutoLinearLayout.class);
    target.institutionDetailContentRv = Utils.findRequiredViewAsType(source, R.id.institution_detail_content_rv, "field 'institutionDetailContentRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstitutionDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets a repeated call be detected.
    this.target = null;

    target.viewTop = null;
    target.institutionDetailTitleSharedLayout = null;
    target.institutionDetailBackIcon = null;
    target.institutionDetailTitleTv = null;
    target.institutionDetailTitleAvatar = null;
    target.institutionDetailTitleLabelTv = null;
    target.institutionDetailTitleContentLayout = null;
    target.institutionDetailContentRv = null;
  }
}
