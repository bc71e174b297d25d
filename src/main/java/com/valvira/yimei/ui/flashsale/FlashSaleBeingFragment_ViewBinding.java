/*
 * Binds the views of the fragment's flash-sale list layout to fields on FlashSaleBeingFragment,
 * and later clears them. The constructor searches the given source view for each id and stores the
 * result on the target, which covers a list, its refresh wrapper, and an error panel and an empty
 * panel with their messages and buttons. unbind sets every one of those fields back to null and
 * drops the target. Bind must therefore come first, and unbind works only once per binding object.
 */
package com.valvira.yimei.ui.flashsale;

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

public class FlashSaleBeingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, and a second unbind call is
   * detected that way.
   */
  private FlashSaleBeingFragment target;

  @UiThread
  public FlashSaleBeingFragment_ViewBinding(FlashSaleBeingFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing under source or the view
    // is not of the given class, so removing or retyping one of these ids in the layout fails here
    // rather than leaving a null field.
    target.flashSaleBeRecyclerView = Utils.findRequiredViewAsType(source, R.id.flash_sale_be_recyclerView, "field 'flashSaleBeRecyclerView'", RecyclerView.class);
    target.flashSaleBeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.flash_sale_be_refreshLayout, "field 'flashSaleBeRefreshLayout'", BGARefreshLayout.class);
    target.viewErrorStateMsg = Utils.findRequiredViewAsType(source, R.id.view_error_state_msg, "field 'viewErrorStateMsg'", TextView.class);
    target.viewErrorStateBtn = Utils.findRequiredViewAsType(source, R.id.view_error_state_btn, "field 'viewErrorStateBtn'", TextView.class);
    target.viewErrorLayout = Utils.findRequiredViewAsType(source, R.id.view_error_layout, "field 'viewErrorLayout'", AutoLinearLayout.class);
    target.viewHttpStateError = Utils.findRequiredViewAsType(source, R.id.view_http_state_error, "field 'viewHttpStateError'", LinearLayout.class);
    target.imgEmptyState = Utils.findRequiredViewAsType(source, R.id.img_empty_state, "field 'imgEmptyState'", ImageView.class);
    target.viewEmptyStateMsg = Utils.findRequiredViewAsType(source, R.id.view_empty_state_msg, "field 'viewEmptyStateMsg'", TextView.class);
    target.viewEmptyStateBtn = Utils.findRequiredViewAsType(source, R.id.view_empty_state_btn, "field 'viewEmptyStateBtn'", TextView.class);
    target.viewEmptyStateLayout = Utils.findRequiredViewAsType(source, R.id.view_empty_state_layout, "field 'viewEmptyStateLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashSaleBeingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing fields is what makes any later unbind hit the
    // exception above.
    this.target = null;

    target.flashSaleBeRecyclerView = null;
    target.flashSaleBeRefreshLayout = null;
    target.viewErrorStateMsg = null;
    target.viewErrorStateBtn = null;
    target.viewErrorLayout = null;
    target.viewHttpStateError = null;
    target.imgEmptyState = null;
    target.viewEmptyStateMsg = null;
    target.viewEmptyStateBtn = null;
    target.viewEmptyStateLayout = null;
  }
}
