/*
 * Connects SearchDetailFragment's tab bar and view pager to views found by id in the inflated
 * layout, and clears both fields again on unbind.
 */
package com.valvira.yimei.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.valvira.yimei.R;

public class SearchDetailFragment_ViewBinding implements Unbinder {
  private SearchDetailFragment target;

  @UiThread
  public SearchDetailFragment_ViewBinding(SearchDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description when the id is missing from
    // the layout or the view has the wrong type.
    target.searchDetailXTablayout = Utils.findRequiredViewAsType(source, R.id.search_detail_xTablayout, "field 'searchDetailXTablayout'", XTabLayout.class);
    target.searchDetailViewPager = Utils.findRequiredViewAsType(source, R.id.search_detail_view_pager, "field 'searchDetailViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind call throw rather than run twice.
    this.target = null;

    target.searchDetailXTablayout = null;
    target.searchDetailViewPager = null;
  }
}
