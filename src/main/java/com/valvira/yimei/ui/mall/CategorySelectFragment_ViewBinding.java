/*
 * Binds the fragment's four view fields to views found by id in the inflated layout, and sets them
 * back to null on unbind.
 */
package com.valvira.yimei.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;

public class CategorySelectFragment_ViewBinding implements Unbinder {
  private CategorySelectFragment target;

  @UiThread
  public CategorySelectFragment_ViewBinding(CategorySelectFragment target, View source) {
    this.target = target;

    target.fragmentCitySelectAutoLocateLayout = Utils.findRequiredViewAsType(source, R.id.fragment_city_select_auto_locate_layout, "field 'fragmentCitySelectAutoLocateLayout'", LinearLayout.class);
    target.mRecyclerFather = Utils.findRequiredViewAsType(source, R.id.mRecyclerFather, "field 'mRecyclerFather'", ListView.class);
    target.mRecyclerChild = Utils.findRequiredViewAsType(source, R.id.mRecyclerChild, "field 'mRecyclerChild'", RecyclerView.class);
    target.fragmentCitySelectAutoLocateTv = Utils.findRequiredViewAsType(source, R.id.fragment_city_select_auto_locate_tv, "field 'fragmentCitySelectAutoLocateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategorySelectFragment target = this.target;
    // A second unbind throws, because the target reference was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are nulled, so later calls see the cleared state.
    this.target = null;

    target.fragmentCitySelectAutoLocateLayout = null;
    target.mRecyclerFather = null;
    target.mRecyclerChild = null;
    target.fragmentCitySelectAutoLocateTv = null;
  }
}
