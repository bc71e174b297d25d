/*
 * Connects the four view fields of FlashSaleBeingTopViewHolder to views found by id in the header
 * layout. unbind clears them again and may run only once per binding.
 */
package com.valvira.yimei.ui.flashsale.binder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.valvira.yimei.view.widget.SnapUpCountDownTimerView;

public class FlashSaleBeingTopBinder$FlashSaleBeingTopViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is null once unbind has run.
   */
  private FlashSaleBeingTopBinder.FlashSaleBeingTopViewHolder target;

  @UiThread
  public FlashSaleBeingTopBinder$FlashSaleBeingTopViewHolder_ViewBinding(FlashSaleBeingTopBinder.FlashSaleBeingTopViewHolder target,
      View source) {
    this.target = target;

    // Each field's view is looked up under source and cast to its declared type. A missing or
    // mismatched view throws, and the quoted name only labels that error.
    target.itemTvBeingTopTime = Utils.findRequiredViewAsType(source, R.id.item_tv_being_top_time, "field 'itemTvBeingTopTime'", TextView.class);
    target.rushBuyCountDownTimerView = Utils.findRequiredViewAsType(source, R.id.rushBuyCountDownTimerView, "field 'rushBuyCountDownTimerView'", SnapUpCountDownTimerView.class);
    target.itemImageBeingTopBanner = Utils.findRequiredViewAsType(source, R.id.item_image_being_top_banner, "field 'itemImageBeingTopBanner'", ImageView.class);
    target.itemImageBeingTopTime = Utils.findRequiredViewAsType(source, R.id.item_image_being_top_time, "field 'itemImageBeingTopTime'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashSaleBeingTopBinder.FlashSaleBeingTopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the stored holder first makes a repeated unbind fail at the null check above.
    this.target = null;

    target.itemTvBeingTopTime = null;
    target.rushBuyCountDownTimerView = null;
    target.itemImageBeingTopBanner = null;
    target.itemImageBeingTopTime = null;
  }
}
