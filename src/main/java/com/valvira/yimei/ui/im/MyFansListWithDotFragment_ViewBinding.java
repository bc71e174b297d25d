/*
 * Connects MyFansListWithDotFragment to its inflated layout: the constructor looks up the four
 * view ids in `source` and assigns them to the fragment's fields, and unbind clears them again.
 * Each lookup is required and typed, so a missing id or a view of the wrong class fails while
 * binding.
 */
package com.valvira.yimei.ui.im;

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

public class MyFansListWithDotFragment_ViewBinding implements Unbinder {

  /**
   * Holds the bound fragment until unbind; null afterwards marks the bindings as released.
   */
  private MyFansListWithDotFragment target;

  @UiThread
  public MyFansListWithDotFragment_ViewBinding(
      MyFansListWithDotFragment target, View source) {
    this.target = target;
    // The quoted field name is used only in the error raised when the id is absent or has a
    // different type.
    target.followFanRv = Utils.findRequiredViewAsType(
        source, R.id.follow_fan_rv, "field 'followFanRv'"
        , RecyclerView.class);
    target.followListMRefreshLayout = Utils.findRequiredViewAsType(source,
        R.id.follow_list_mRefreshLayout, "field 'followListMRefreshLayout'",
        BGARefreshLayout.class);
    target.viewEmptyLayout = Utils.findRequiredViewAsType(source, R.id.view_empty_layout,
        "field 'viewEmptyLayout'", LinearLayout.class);
    target.viewEmptyStateBtn = Utils.findRequiredViewAsType(source, R.id.view_empty_state_btn,
        "field 'viewEmptyStateBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFansListWithDotFragment target = this.target;
    // A second unbind fails here because the first call already set `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followFanRv = null;
    target.followListMRefreshLayout = null;
    target.viewEmptyLayout = null;
    target.viewEmptyStateBtn = null;
  }
}
