/*
 * Wires the views of one institution search-result row into the holder's fields and later releases
 * them. The constructor resolves each field from the row view by id and expected type. unbind may
 * run only once afterwards: it clears its own reference before nulling the fields, so the holder
 * no longer keeps the views.
 */
package com.valvira.yimei.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.valvira.yimei.R;
import com.zhy.autolayout.AutoLinearLayout;

public class SearchInstitutionBinder$SearchInstitutionViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. The constructor sets it and unbind clears it, and unbind uses the cleared
   * state to detect a second call.
   */
  private SearchInstitutionBinder.SearchInstitutionViewHolder target;

  @UiThread
  public SearchInstitutionBinder$SearchInstitutionViewHolder_ViewBinding(SearchInstitutionBinder.SearchInstitutionViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has a different type, and
    // the message names the field. A layout change therefore fails when the row is created rather
    // than at first use.
    target.itemInstitutionLayout = Utils.findRequiredViewAsType(source, R.id.item_institution_layout, "field 'itemInstitutionLayout'", AutoLinearLayout.class);
    target.itemInstitutionAvatar = Utils.findRequiredViewAsType(source, R.id.item_institution_avatar, "field 'itemInstitutionAvatar'", ImageView.class);
    target.itemInstitutionTitle = Utils.findRequiredViewAsType(source, R.id.item_institution_title, "field 'itemInstitutionTitle'", TextView.class);
    target.itemInstitutionZizhi = Utils.findRequiredViewAsType(source, R.id.item_institution_zizhi, "field 'itemInstitutionZizhi'", TextView.class);
    target.itemInstitutionLocation = Utils.findRequiredViewAsType(source, R.id.item_institution_location, "field 'itemInstitutionLocation'", TextView.class);
    target.itemInstitutionLocationDetail = Utils.findRequiredViewAsType(source, R.id.item_institution_location_detail, "field 'itemInstitutionLocationDetail'", TextView.class);
    target.itemInstitutionAnli = Utils.findRequiredViewAsType(source, R.id.item_institution_anli, "field 'itemInstitutionAnli'", TextView.class);
    target.itemInstitutionPoint = Utils.findRequiredViewAsType(source, R.id.item_institution_point, "field 'itemInstitutionPoint'", SimpleRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchInstitutionBinder.SearchInstitutionViewHolder target = this.target;
    // A second unbind lands here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemInstitutionLayout = null;
    target.itemInstitutionAvatar = null;
    target.itemInstitutionTitle = null;
    target.itemInstitutionZizhi = null;
    target.itemInstitutionLocation = null;
    target.itemInstitutionLocationDetail = null;
    target.itemInstitutionAnli = null;
    target.itemInstitutionPoint = null;
  }
}
