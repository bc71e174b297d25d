/*
 * Finds the tab layout and view pager inside the fragment's root view, stores them in the
 * fragment, and clears both again on unbind.
 */
package com.valvira.yimei.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.valvira.yimei.R;

public class MallCategoryDetailListFragment_ViewBinding implements Unbinder {
  private MallCategoryDetailListFragment target;

  /**
   * Only a view-based constructor exists, because a fragment has no window of its own. Source is
   * the fragment's inflated view.
   */
  @UiThread
  public MallCategoryDetailListFragment_ViewBinding(MallCategoryDetailListFragment target,
      View source) {
    this.target = target;

    target.categoryDetailListXTablayout = Utils.findRequiredViewAsType(source, R.id.category_detail_list_xTablayout, "field 'categoryDetailListXTablayout'", XTabLayout.class);
    target.categoryDetailListViewPager = Utils.findRequiredViewAsType(source, R.id.category_detail_list_view_pager, "field 'categoryDetailListViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A cleared target marks the binding as spent, so a second unbind throws.
    MallCategoryDetailListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryDetailListXTablayout = null;
    target.categoryDetailListViewPager = null;
  }
}
