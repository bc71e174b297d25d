/*
 * Connects the eight sort rows of MallOrderFilterFragment to their views and later releases them.
 * The constructor looks up each row by id under the given root and requires it to be an
 * AutoLinearLayout. unbind nulls the same fields and may be called only once.
 */
package com.valvira.yimei.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MallOrderFilterFragment_ViewBinding implements Unbinder {
  private MallOrderFilterFragment target;

  /**
   * The only constructor takes an explicit root view, so the caller must supply the inflated view
   * tree, and only rows under it are found.
   */
  @UiThread
  public MallOrderFilterFragment_ViewBinding(MallOrderFilterFragment target, View source) {
    this.target = target;

    // All eight rows must exist in the fragment's layout even when initBGARefresh later hides some
    // of them, because each lookup is required and hiding only happens after binding.
    target.mallOrderFilterAutoOrder = Utils.findRequiredViewAsType(source, R.id.mall_order_filter_auto_order, "field 'mallOrderFilterAutoOrder'", AutoLinearLayout.class);
    target.mallOrderFilterSellOrder = Utils.findRequiredViewAsType(source, R.id.mall_order_filter_sell_order, "field 'mallOrderFilterSellOrder'", AutoLinearLayout.class);
    target.mallOrderUpdateDateOrder = Utils.findRequiredViewAsType(source, R.id.mall_order_update_date_order, "field 'mallOrderUpdateDateOrder'", AutoLinearLayout.class);
    target.mallOrderFilterLocationOrder = Utils.findRequiredViewAsType(source, R.id.mall_order_filter_location_order, "field 'mallOrderFilterLocationOrder'", AutoLinearLayout.class);
    target.mallOrderFilterPriceDecOrder = Utils.findRequiredViewAsType(source, R.id.mall_order_filter_price_dec_order, "field 'mallOrderFilterPriceDecOrder'", AutoLinearLayout.class);
    target.mallOrderFilterPriceAscOrder = Utils.findRequiredViewAsType(source, R.id.mall_order_filter_price_asc_order, "field 'mallOrderFilterPriceAscOrder'", AutoLinearLayout.class);
    target.mallOrderFilterAnliOrder = Utils.findRequiredViewAsType(source, R.id.mall_order_filter_anli_order, "field 'mallOrderFilterAnliOrder'", AutoLinearLayout.class);
    target.mallOrderFilterManyiOrder = Utils.findRequiredViewAsType(source, R.id.mall_order_filter_manyi_order, "field 'mallOrderFilterManyiOrder'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallOrderFilterFragment target = this.target;
    // A repeated unbind throws; after the check the fields are cleared, so the fragment stops
    // holding its row views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mallOrderFilterAutoOrder = null;
    target.mallOrderFilterSellOrder = null;
    target.mallOrderUpdateDateOrder = null;
    target.mallOrderFilterLocationOrder = null;
    target.mallOrderFilterPriceDecOrder = null;
    target.mallOrderFilterPriceAscOrder = null;
    target.mallOrderFilterAnliOrder = null;
    target.mallOrderFilterManyiOrder = null;
  }
}
