/*
 * Connects ListBannerFragment's RecyclerView and banner ImageView to views found by id in the
 * inflated layout, and clears both fields again on unbind.
 */
package com.valvira.yimei.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;

public class ListBannerFragment_ViewBinding implements Unbinder {
  private ListBannerFragment target;

  @UiThread
  public ListBannerFragment_ViewBinding(ListBannerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description when the id is missing from
    // the layout or the view has the wrong type.
    target.fragmentListViewPageRv = Utils.findRequiredViewAsType(source, R.id.fragment_list_view_page_rv, "field 'fragmentListViewPageRv'", RecyclerView.class);
    target.wikiHomeBannerImg = Utils.findRequiredViewAsType(source, R.id.wiki_home_banner_img, "field 'wikiHomeBannerImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListBannerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    this.target = null;

    target.fragmentListViewPageRv = null;
    target.wikiHomeBannerImg = null;
  }
}
