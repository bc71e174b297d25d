/*
 * Butter Knife binding that fills ModifyInformationActivity's view fields from its layout and
 * clears them again on unbind.
 */
package com.valvira.yimei.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ModifyInformationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are bound; set to null by unbind to mark the bindings as released.
   */
  private ModifyInformationActivity target;

  /**
   * Uses the window's decor view as the search root, so it must run after the content view has
   * been set.
   */
  @UiThread
  public ModifyInformationActivity_ViewBinding(ModifyInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyInformationActivity_ViewBinding(ModifyInformationActivity target, View source) {
    // Each lookup is required: a missing id or a view of another type fails with an error naming
    // the field given in the string.
    this.target = target;

    target.informationImageHead = Utils.findRequiredViewAsType(source, R.id.information_image_head, "field 'informationImageHead'", ImageView.class);
    target.informationLiHead = Utils.findRequiredViewAsType(source, R.id.information_li_head, "field 'informationLiHead'", AutoLinearLayout.class);
    target.informationTvNickname = Utils.findRequiredViewAsType(source, R.id.information_tv_nickname, "field 'informationTvNickname'", TextView.class);
    target.informationLiNickname = Utils.findRequiredViewAsType(source, R.id.information_li_nickname, "field 'informationLiNickname'", AutoLinearLayout.class);
    target.informationTvGender = Utils.findRequiredViewAsType(source, R.id.information_tv_Gender, "field 'informationTvGender'", TextView.class);
    target.informationLiGender = Utils.findRequiredViewAsType(source, R.id.information_li_Gender, "field 'informationLiGender'", AutoLinearLayout.class);
    target.informationTvRegion = Utils.findRequiredViewAsType(source, R.id.information_tv_region, "field 'informationTvRegion'", TextView.class);
    target.informationLiRegion = Utils.findRequiredViewAsType(source, R.id.information_li_region, "field 'informationLiRegion'", AutoLinearLayout.class);
    target.informationTvProfiles = Utils.findRequiredViewAsType(source, R.id.information_tv_profiles, "field 'informationTvProfiles'", TextView.class);
    target.informationLiProfiles = Utils.findRequiredViewAsType(source, R.id.information_li_profiles, "field 'informationLiProfiles'", AutoLinearLayout.class);
    target.informationTvBirthday = Utils.findRequiredViewAsType(source, R.id.information_tv_Birthday, "field 'informationTvBirthday'", TextView.class);
    target.informationLiBirthday = Utils.findRequiredViewAsType(source, R.id.information_li_Birthday, "field 'informationLiBirthday'", AutoLinearLayout.class);
    target.informationLiTop = Utils.findRequiredViewAsType(source, R.id.information_li_top, "field 'informationLiTop'", AutoLinearLayout.class);
  }

  /**
   * A second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ModifyInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind fail fast, and releases the
    // activity from this object.
    this.target = null;

    target.informationImageHead = null;
    target.informationLiHead = null;
    target.informationTvNickname = null;
    target.informationLiNickname = null;
    target.informationTvGender = null;
    target.informationLiGender = null;
    target.informationTvRegion = null;
    target.informationLiRegion = null;
    target.informationTvProfiles = null;
    target.informationLiProfiles = null;
    target.informationTvBirthday = null;
    target.informationLiBirthday = null;
    target.informationLiTop = null;
  }
}
