/*
 * Connects a search header row's text view and clickable layout to the holder's fields, and
 * releases them once in unbind.
 */
package com.valvira.yimei.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.zhy.autolayout.AutoLinearLayout;

public class SearchTitleBinder$SearchTitleViewHolder_ViewBinding implements Unbinder {
  private SearchTitleBinder.SearchTitleViewHolder target;

  @UiThread
  public SearchTitleBinder$SearchTitleViewHolder_ViewBinding(SearchTitleBinder.SearchTitleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has another type, and the
    // message names the field.
    target.itemSearchTitleTv = Utils.findRequiredViewAsType(source, R.id.item_search_title_tv, "field 'itemSearchTitleTv'", TextView.class);
    target.itemSearchTitleLayout = Utils.findRequiredViewAsType(source, R.id.item_search_title_layout, "field 'itemSearchTitleLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTitleBinder.SearchTitleViewHolder target = this.target;
    // A repeated unbind throws because target was already cleared, and the fields are then nulled
    // so the holder drops the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSearchTitleTv = null;
    target.itemSearchTitleLayout = null;
  }
}
