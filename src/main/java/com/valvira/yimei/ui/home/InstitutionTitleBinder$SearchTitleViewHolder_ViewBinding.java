/*
 * Binds the address text and the tappable address row of the location holder from its layout root,
 * and clears both on unbind. A second unbind throws because the target is nulled first.
 */
package com.valvira.yimei.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.zhy.autolayout.AutoLinearLayout;

public class InstitutionTitleBinder$SearchTitleViewHolder_ViewBinding implements Unbinder {
  private InstitutionTitleBinder.SearchTitleViewHolder target;

  @UiThread
  public InstitutionTitleBinder$SearchTitleViewHolder_ViewBinding(InstitutionTitleBinder.SearchTitleViewHolder target,
      View source) {
    this.target = target;

    target.itemInstitutionLocationTv = Utils.findRequiredViewAsType(source, R.id.item_institution_location_tv, "field 'itemInstitutionLocationTv'", TextView.class);
    // The row must be an AutoLinearLayout in the layout, or the lookup throws
    // IllegalStateException when the holder is created.
    target.itemInstitutionLocationLayout = Utils.findRequiredViewAsType(source, R.id.item_institution_location_layout, "field 'itemInstitutionLocationLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstitutionTitleBinder.SearchTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemInstitutionLocationTv = null;
    target.itemInstitutionLocationLayout = null;
  }
}
