/*
 * Binds the shop fragment's goods list, search box, clear icon and title bar into its fields, and
 * nulls them again on unbind. Unlike the activity bindings, it takes an explicit root view,
 * because a fragment has no window of its own to search.
 */
package com.valvira.yimei.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binds ShopFragment's goods list, search box and title bar.
 */
public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  /**
   * This is the only constructor, so the caller must pass the fragment's inflated root as source.
   */
  @UiThread
  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has a different class.
    target.shopRecyclerView = Utils.findRequiredViewAsType(source, R.id.shop_recyclerView, "field 'shopRecyclerView'", RecyclerView.class);
    target.viewShopEditSearch = Utils.findRequiredViewAsType(source, R.id.view_shop_edit_search, "field 'viewShopEditSearch'", EditText.class);
    target.viewShopImageCancel = Utils.findRequiredViewAsType(source, R.id.view_shop_image_cancel, "field 'viewShopImageCancel'", ImageView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the reference first makes a second unbind throw. The fields are then nulled so the
    // fragment no longer holds these views.
    ShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopRecyclerView = null;
    target.viewShopEditSearch = null;
    target.viewShopImageCancel = null;
    target.titleBar = null;
  }
}
