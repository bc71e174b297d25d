/*
 * Binds the parent ListView and child RecyclerView of a TradeAreaSelectFragment from its inflated
 * view. unbind nulls them, and a second unbind call throws an IllegalStateException.
 */
package com.valvira.yimei.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;

public class TradeAreaSelectFragment_ViewBinding implements Unbinder {
  private TradeAreaSelectFragment target;

  @UiThread
  public TradeAreaSelectFragment_ViewBinding(TradeAreaSelectFragment target, View source) {
    // There is no single-argument constructor here, so the caller must supply the fragment's root
    // view as source.
    this.target = target;

    target.mRecyclerFather = Utils.findRequiredViewAsType(source, R.id.mRecyclerFather, "field 'mRecyclerFather'", ListView.class);
    target.mRecyclerChild = Utils.findRequiredViewAsType(source, R.id.mRecyclerChild, "field 'mRecyclerChild'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeAreaSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerFather = null;
    target.mRecyclerChild = null;
  }
}
