/*
 * Fills ten view fields of RedMallOrderActivity from the window or a given root: the order list
 * with its pull-to-refresh wrapper, an empty-state group, an error-state group and an outer HTTP
 * error container. Each lookup casts to the declared widget type, and a missing id stops binding
 * with an exception naming the field. Unbind nulls all ten and refuses a second call.
 */
package com.valvira.yimei.ui.mall;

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

public class RedMallOrderActivity_ViewBinding implements Unbinder {
  private RedMallOrderActivity target;

  @UiThread
  public RedMallOrderActivity_ViewBinding(RedMallOrderActivity target) {
    // Delegates with the decor view, so lookups cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedMallOrderActivity_ViewBinding(RedMallOrderActivity target, View source) {
    this.target = target;

    target.orderRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_recyclerView, "field 'orderRecyclerView'", RecyclerView.class);
    target.orderRefreshLayout = Utils.findRequiredViewAsType(source, R.id.order_refreshLayout, "field 'orderRefreshLayout'", BGARefreshLayout.class);
    // Image, message, button and container of the empty-state view.
    target.imgEmptyState = Utils.findRequiredViewAsType(source, R.id.img_empty_state, "field 'imgEmptyState'", ImageView.class);
    target.viewEmptyStateMsg = Utils.findRequiredViewAsType(source, R.id.view_empty_state_msg, "field 'viewEmptyStateMsg'", TextView.class);
    target.viewEmptyStateBtn = Utils.findRequiredViewAsType(source, R.id.view_empty_state_btn, "field 'viewEmptyStateBtn'", TextView.class);
    target.viewEmptyStateLayout = Utils.findRequiredViewAsType(source, R.id.view_empty_state_layout, "field 'viewEmptyStateLayout'", AutoLinearLayout.class);
    // Message, button and container of the error-state view; the outer HTTP error view bound below
    // is a plain LinearLayout, not an AutoLinearLayout.
    target.viewErrorStateMsg = Utils.findRequiredViewAsType(source, R.id.view_error_state_msg, "field 'viewErrorStateMsg'", TextView.class);
    target.viewErrorStateBtn = Utils.findRequiredViewAsType(source, R.id.view_error_state_btn, "field 'viewErrorStateBtn'", TextView.class);
    target.viewErrorLayout = Utils.findRequiredViewAsType(source, R.id.view_error_layout, "field 'viewErrorLayout'", AutoLinearLayout.class);
    target.viewHttpStateError = Utils.findRequiredViewAsType(source, R.id.view_http_state_error, "field 'viewHttpStateError'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedMallOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields makes any repeat call hit the exception above.
    this.target = null;

    // Dropping the view references lets the views be collected even if the binding object lives
    // on.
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
