/*
 * Binds the view fields of `MtRedMallOrderActivity` by resource id and clears them again through
 * `unbind`. Both constructors resolve every field from a root view; the one-argument constructor
 * uses the activity's decor view. After `unbind`, the target is released, and a second call
 * throws.
 */
package com.valvira.yimei.ui.home.mt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.valvira.yimei.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MtRedMallOrderActivity_ViewBinding implements Unbinder {
  private MtRedMallOrderActivity target;

  @UiThread
  public MtRedMallOrderActivity_ViewBinding(MtRedMallOrderActivity target) {
    // The decor view is the window's top view, so any id in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MtRedMallOrderActivity_ViewBinding(MtRedMallOrderActivity target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws, naming the field from the description string, if the id is
    // absent or the view is not of the given class.
    target.orderRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_recyclerView, "field 'orderRecyclerView'", RecyclerView.class);
    target.orderRefreshLayout = Utils.findRequiredViewAsType(source, R.id.order_refreshLayout, "field 'orderRefreshLayout'", BGARefreshLayout.class);
    target.imgEmptyState = Utils.findRequiredViewAsType(source, R.id.img_empty_state, "field 'imgEmptyState'", ImageView.class);
    target.viewEmptyStateMsg = Utils.findRequiredViewAsType(source, R.id.view_empty_state_msg, "field 'viewEmptyStateMsg'", TextView.class);
    target.viewEmptyStateBtn = Utils.findRequiredViewAsType(source, R.id.view_empty_state_btn, "field 'viewEmptyStateBtn'", TextView.class);
    target.viewEmptyStateLayout = Utils.findRequiredViewAsType(source, R.id.view_empty_state_layout, "field 'viewEmptyStateLayout'", AutoLinearLayout.class);
    target.viewErrorStateMsg = Utils.findRequiredViewAsType(source, R.id.view_error_state_msg, "field 'viewErrorStateMsg'", TextView.class);
    target.viewErrorStateBtn = Utils.findRequiredViewAsType(source, R.id.view_error_state_btn, "field 'viewErrorStateBtn'", TextView.class);
    target.viewErrorLayout = Utils.findRequiredViewAsType(source, R.id.view_error_layout, "field 'viewErrorLayout'", AutoLinearLayout.class);
    target.viewHttpStateError = Utils.findRequiredViewAsType(source, R.id.view_http_state_error, "field 'viewHttpStateError'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MtRedMallOrderActivity target = this.target;
    // A second `unbind` finds `target` already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing `target` before the field resets makes any later call fail the check above.
    this.target = null;

    // Nulls every bound field so the activity no longer references these views after unbinding.
    target.orderRecyclerView = null;
    target.orderRefreshLayout = null;
    target.imgEmptyState = null;
    target.viewEmptyStateMsg = null;
    target.viewEmptyStateBtn = null;
    target.viewEmptyStateLayout = null;
    target.viewErrorStateMsg = null;
    target.viewErrorStateBtn = null;
    target.viewErrorLayout = null;
    target.viewHttpStateError = null;
  }
}
