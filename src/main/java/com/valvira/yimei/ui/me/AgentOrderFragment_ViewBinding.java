/*
 * Fills the fragment's ten view fields from a root view by resource id and clears them on unbind.
 * The constructor must run with the inflated layout before the fragment touches those fields, and
 * unbind may be called only once, after which every field is null.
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

public class AgentOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the bindings as cleared.
   */
  private AgentOrderFragment target;

  @UiThread
  public AgentOrderFragment_ViewBinding(AgentOrderFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent from source or
    // the view is not of the stated class.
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
    AgentOrderFragment target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that reaches these fields, such as a late network callback, sees
    // null; isHTTPEnd checks orderRefreshLayout for this reason.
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
