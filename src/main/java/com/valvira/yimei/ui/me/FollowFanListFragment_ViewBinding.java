/*
 * Binds four views of FollowFanListFragment from the fragment's root view and clears them again on
 * unbind, which may be called only once.
 */
package com.valvira.yimei.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.valvira.yimei.R;

public class FollowFanListFragment_ViewBinding implements Unbinder {
  private FollowFanListFragment target;

  /**
   * Only the two-argument form exists, since a fragment has no window of its own. source must be
   * the inflated root view that holds all four ids.
   */
  @UiThread
  public FollowFanListFragment_ViewBinding(FollowFanListFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, naming the field in
    // the message.
    target.followFanRv = Utils.findRequiredViewAsType(source, R.id.follow_fan_rv, "field 'followFanRv'", RecyclerView.class);
    target.followListMRefreshLayout = Utils.findRequiredViewAsType(source, R.id.follow_list_mRefreshLayout, "field 'followListMRefreshLayout'", BGARefreshLayout.class);
    target.viewEmptyLayout = Utils.findRequiredViewAsType(source, R.id.view_empty_layout, "field 'viewEmptyLayout'", LinearLayout.class);
    target.viewEmptyStateBtn = Utils.findRequiredViewAsType(source, R.id.view_empty_state_btn, "field 'viewEmptyStateBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowFanListFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followFanRv = null;
    target.followListMRefreshLayout = null;
    target.viewEmptyLayout = null;
    target.viewEmptyStateBtn = null;
  }
}
