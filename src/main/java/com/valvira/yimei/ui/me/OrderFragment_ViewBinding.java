/*
 * Binds the ten view fields of an OrderFragment to views inside an inflated layout and clears them
 * again. The constructor looks up each id under the given root and casts the view to the field's
 * type. Utils.findRequiredViewAsType throws if a view is missing or of another type, and names the
 * field in its message. unbind drops the target and nulls every field, so it may run only once.
 */
package com.valvira.yimei.ui.me;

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

public class OrderFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a second call.
   */
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    // Each id-to-field pair must match the @BindView annotations in OrderFragment; the quoted
    // string names the field in any failure message.
    target.orderRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_recyclerView, "field 'orderRecyclerView'", RecyclerView.class);
    target.orderRefreshLayout = Utils.findRequiredViewAsType(source, R.id.order_refreshLayout, "field 'orderRefreshLayout'", BGARefreshLayout.class);
    target.imgEmptyState = Utils.findRequiredViewAsType(source, R.id.img_empty_state, "field 'imgEmptyState'", ImageView.class);
    target.viewEmptyStateMsg = Utils.findRequiredViewAsType(source, R.id.view_empty_state_msg, "field 'viewEmptyStateMsg'", TextView.class);
    target.viewEmptyStateLayout = Utils.findRequiredViewAsType(source, R.id.view_empty_state_layout, "field 'viewEmptyStateLayout'", AutoLinearLayout.class);
    target.viewErrorStateMsg = Utils.findRequiredViewAsType(source, R.id.view_error_state_msg, "field 'viewErrorStateMsg'", TextView.class);
    target.viewErrorStateBtn = Utils.findRequiredViewAsType(source, R.id.view_error_state_btn, "field 'viewErrorStateBtn'", TextView.class);
    target.viewErrorLayout = Utils.findRequiredViewAsType(source, R.id.view_error_layout, "field 'viewErrorLayout'", AutoLinearLayout.class);
    target.viewHttpStateError = Utils.findRequiredViewAsType(source, R.id.view_http_state_error, "field 'viewHttpStateError'", LinearLayout.class);
    target.viewEmptyStateBtn = Utils.findRequiredViewAsType(source, R.id.view_empty_state_btn, "field 'viewEmptyStateBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the fragment's views can be collected, and isHTTPEnd skips
    // the refresh layout because it checks orderRefreshLayout for null.
    target.orderRecyclerView = null;
    target.orderRefreshLayout = null;
    target.imgEmptyState = null;
    target.viewEmptyStateMsg = null;
    target.viewEmptyStateLayout = null;
    target.viewErrorStateMsg = null;
    target.viewErrorStateBtn = null;
    target.viewErrorLayout = null;
    target.viewHttpStateError = null;
    target.viewEmptyStateBtn = null;
  }
}
