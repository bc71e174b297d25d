/*
 * Binds the test text view, the empty-state button and the empty-state layout of
 * HomeContentDetailFragment to views in its layout, and clears them on unbind. Each lookup
 * requires the id to exist with the expected class, so a missing or mistyped view fails in the
 * constructor.
 */
package com.valvira.yimei.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;

public class HomeContentDetailFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbound.
   */
  private HomeContentDetailFragment target;

  @UiThread
  public HomeContentDetailFragment_ViewBinding(HomeContentDetailFragment target, View source) {
    this.target = target;

    target.fragmentContentDetailTestTv = Utils.findRequiredViewAsType(source, R.id.fragment_content_detail_test_tv, "field 'fragmentContentDetailTestTv'", TextView.class);
    target.viewEmptyStateBtn = Utils.findRequiredViewAsType(source, R.id.view_empty_state_btn, "field 'viewEmptyStateBtn'", TextView.class);
    target.viewEmptyLayout = Utils.findRequiredViewAsType(source, R.id.view_empty_layout, "field 'viewEmptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeContentDetailFragment target = this.target;
    // Unbinding twice throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContentDetailTestTv = null;
    target.viewEmptyStateBtn = null;
    target.viewEmptyLayout = null;
  }
}
