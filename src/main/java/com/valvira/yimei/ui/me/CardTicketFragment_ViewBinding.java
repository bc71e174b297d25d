/*
 * Binds CardTicketFragment's list, its refresh layout, and its empty-state and error-state views
 * from a root view supplied by the caller. On unbind it nulls all ten fields in the same order.
 * Unlike the activity bindings, it has only the two-argument constructor. A fragment has no window
 * of its own to search, so the caller must pass the fragment's inflated view.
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

public class CardTicketFragment_ViewBinding implements Unbinder {
    private CardTicketFragment target;

    @UiThread
    public CardTicketFragment_ViewBinding(CardTicketFragment target, View source) {
        this.target = target;

        target.orderRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_recyclerView, "field 'orderRecyclerView'", RecyclerView.class);
        target.orderRefreshLayout = Utils.findRequiredViewAsType(source, R.id.order_refreshLayout, "field 'orderRefreshLayout'", BGARefreshLayout.class);
        target.imgEmptyState = Utils.findRequiredViewAsType(source, R.id.img_empty_state, "field 'imgEmptyState'", ImageView.class);
        target.viewEmptyStateMsg = Utils.findRequiredViewAsType(source, R.id.view_empty_state_msg, "field 'viewEmptyStateMsg'", TextView.class);
        target.viewEmptyStateLayout = Utils.findRequiredViewAsType(source, R.id.view_empty_state_layout, "field 'viewEmptyStateLayout'", AutoLinearLayout.class);
        target.viewErrorStateMsg = Utils.findRequiredViewAsType(source, R.id.view_error_state_msg, "field 'viewErrorStateMsg'", TextView.class);
        target.viewErrorStateBtn = Utils.findRequiredViewAsType(source, R.id.view_error_state_btn, "field 'viewErrorStateBtn'", TextView.class);
        target.viewErrorLayout = Utils.findRequiredViewAsType(source, R.id.view_error_layout, "field 'viewErrorLayout'", AutoLinearLayout.class);
        // viewHttpStateError is checked as a plain LinearLayout, while the other state containers
        // are AutoLinearLayout. The view behind each id only needs to be assignable to the class
        // given here.
        target.viewHttpStateError = Utils.findRequiredViewAsType(source, R.id.view_http_state_error, "field 'viewHttpStateError'", LinearLayout.class);
        target.viewEmptyStateBtn = Utils.findRequiredViewAsType(source, R.id.view_empty_state_btn, "field 'viewEmptyStateBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CardTicketFragment target = this.target;
        // The target is dropped before its fields are cleared, so a second unbind finds null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these lets the views be released while the fragment object lives on. A new
        // binding must be made before the fields are used again.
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
