/*
 * Binds and clears the four view fields of CitySelectFragment. The constructor looks up each id in
 * the source view, checks its type and assigns it to the target, and unbind sets the same fields
 * back to null.
 */
package com.valvira.yimei.ui.home;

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

public class CitySelectFragment_ViewBinding implements Unbinder {
  private CitySelectFragment target;

  @UiThread
  public CitySelectFragment_ViewBinding(CitySelectFragment target, View source) {
    this.target = target;

    target.fragmentCitySelectAutoLocateLayout = Utils.findRequiredViewAsType(source, R.id.fragment_city_select_auto_locate_layout, "field 'fragmentCitySelectAutoLocateLayout'", LinearLayout.class);
    target.mRecyclerFather = Utils.findRequiredViewAsType(source, R.id.mRecyclerFather, "field 'mRecyclerFather'", ListView.class);
    target.mRecyclerChild = Utils.findRequiredViewAsType(source, R.id.mRecyclerChild, "field 'mRecyclerChild'", RecyclerView.class);
    target.fragmentCitySelectAutoLocateTv = Utils.findRequiredViewAsType(source, R.id.fragment_city_select_auto_locate_tv, "field 'fragmentCitySelectAutoLocateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySelectFragment target = this.target;
    // unbind works once: it clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentCitySelectAutoLocateLayout = null;
    target.mRecyclerFather = null;
    target.mRecyclerChild = null;
    target.fragmentCitySelectAutoLocateTv = null;
  }
}
