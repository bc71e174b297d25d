/*
 * Binds PointMallActivity's three view fields to views found by id under a root view, and unbind
 * clears them again. The one-argument constructor uses the activity window's decor view as that
 * root, so it only works after the content layout is in place.
 */
package com.valvira.yimei.ui.point;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.valvira.yimei.R;

public class PointMallActivity_ViewBinding implements Unbinder {
  private PointMallActivity target;

  @UiThread
  public PointMallActivity_ViewBinding(PointMallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointMallActivity_ViewBinding(PointMallActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and it
    // names the quoted field in that error.
    target.pointMallTvPoint = Utils.findRequiredViewAsType(source, R.id.point_mall_tv_point, "field 'pointMallTvPoint'", TextView.class);
    target.pointMallRecycler = Utils.findRequiredViewAsType(source, R.id.point_mall_recycler, "field 'pointMallRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointMallActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pointMallTvPoint = null;
    target.pointMallRecycler = null;
    target.mRefreshLayout = null;
  }
}
