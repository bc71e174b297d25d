/*
 * Connects the search-list fragment to its recycler view and refresh layout by id and type, and
 * disconnects it once in unbind.
 */
package com.valvira.yimei.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.valvira.yimei.R;

public class SearchMultipleListFragment_ViewBinding implements Unbinder {
  private SearchMultipleListFragment target;

  @UiThread
  public SearchMultipleListFragment_ViewBinding(SearchMultipleListFragment target, View source) {
    this.target = target;

    // A missing or differently typed view throws here, and the message names the field.
    target.searchMultipleRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_multiple_recyclerView, "field 'searchMultipleRecyclerView'", RecyclerView.class);
    target.searchMultipleRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_multiple_refreshLayout, "field 'searchMultipleRefreshLayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMultipleListFragment target = this.target;
    // Calling unbind again throws, since the first call cleared target. The fields are nulled
    // afterwards so the fragment drops its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchMultipleRecyclerView = null;
    target.searchMultipleRefreshLayout = null;
  }
}
