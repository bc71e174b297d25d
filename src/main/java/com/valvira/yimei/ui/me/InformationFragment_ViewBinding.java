/*
 * Binds six profile views of InformationFragment to its fields from a given root view and releases
 * them on unbind. The constructor fetches each view by id with a type check, so the layout must
 * contain every id with the matching widget type. unbind clears the stored target first and then
 * nulls each field, so the fragment holds no view references afterwards.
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

public class InformationFragment_ViewBinding implements Unbinder {
  private InformationFragment target;

  @UiThread
  public InformationFragment_ViewBinding(InformationFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing or the
    // type does not match.
    target.informationFragmentTvGender = Utils.findRequiredViewAsType(source, R.id.information_fragment_tv_gender, "field 'informationFragmentTvGender'", TextView.class);
    target.informationFragmentTvAge = Utils.findRequiredViewAsType(source, R.id.information_fragment_tv_age, "field 'informationFragmentTvAge'", TextView.class);
    target.informationFragmentTvArea = Utils.findRequiredViewAsType(source, R.id.information_fragment_tv_area, "field 'informationFragmentTvArea'", TextView.class);
    target.informationFragmentTvIntegral = Utils.findRequiredViewAsType(source, R.id.information_fragment_tv_integral, "field 'informationFragmentTvIntegral'", TextView.class);
    target.informationFragmentImageLevel = Utils.findRequiredViewAsType(source, R.id.information_fragment_image_level, "field 'informationFragmentImageLevel'", ImageView.class);
    target.informationFragmentTvIntroduction = Utils.findRequiredViewAsType(source, R.id.information_fragment_tv_introduction, "field 'informationFragmentTvIntroduction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationFragment target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.informationFragmentTvGender = null;
    target.informationFragmentTvAge = null;
    target.informationFragmentTvArea = null;
    target.informationFragmentTvIntegral = null;
    target.informationFragmentImageLevel = null;
    target.informationFragmentTvIntroduction = null;
  }
}
