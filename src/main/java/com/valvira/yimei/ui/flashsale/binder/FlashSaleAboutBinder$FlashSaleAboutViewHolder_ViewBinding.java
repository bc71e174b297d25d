/*
 * Connects a FlashSaleAboutViewHolder to the views of its inflated row. The constructor looks up
 * each view by id in the source view and stores it in the matching holder field. Later, unbind
 * nulls those fields and drops the holder. The two must run in that order, and unbind may run only
 * once, because a second call throws.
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
import com.zhy.autolayout.AutoLinearLayout;

public class FlashSaleAboutBinder$FlashSaleAboutViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; it is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private FlashSaleAboutBinder.FlashSaleAboutViewHolder target;

  @UiThread
  public FlashSaleAboutBinder$FlashSaleAboutViewHolder_ViewBinding(FlashSaleAboutBinder.FlashSaleAboutViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view has a different type, so a layout edit that drops or retypes one of these ids breaks
    // row creation.
    target.itemTvAboutTopTime = Utils.findRequiredViewAsType(source, R.id.item_tv_about_top_time, "field 'itemTvAboutTopTime'", TextView.class);
    target.rushBuyCountDownTimerView = Utils.findRequiredViewAsType(source, R.id.rushBuyCountDownTimerView, "field 'rushBuyCountDownTimerView'", SnapUpCountDownTimerView.class);
    target.aboutTimeLi = Utils.findRequiredViewAsType(source, R.id.about_time_li, "field 'aboutTimeLi'", AutoLinearLayout.class);
    target.itemFlashSaleImg = Utils.findRequiredViewAsType(source, R.id.item_flash_sale_img, "field 'itemFlashSaleImg'", ImageView.class);
    target.itemFlashSaleNameTv = Utils.findRequiredViewAsType(source, R.id.item_flash_sale_name_tv, "field 'itemFlashSaleNameTv'", TextView.class);
    target.itemFlashSaleOwnerTv = Utils.findRequiredViewAsType(source, R.id.item_flash_sale_owner_tv, "field 'itemFlashSaleOwnerTv'", TextView.class);
    target.itemFlashSaleTotalTv = Utils.findRequiredViewAsType(source, R.id.item_flash_sale_total_tv, "field 'itemFlashSaleTotalTv'", TextView.class);
    target.itemFlashSaleOnLineTv = Utils.findRequiredViewAsType(source, R.id.item_flash_sale_onLine_tv, "field 'itemFlashSaleOnLineTv'", TextView.class);
    target.itemFlashSaleBeforePriceTv = Utils.findRequiredViewAsType(source, R.id.item_flash_sale_before_price_tv, "field 'itemFlashSaleBeforePriceTv'", TextView.class);
    target.itemFlashSaleGoLi = Utils.findRequiredViewAsType(source, R.id.item_flash_sale_go_li, "field 'itemFlashSaleGoLi'", AutoLinearLayout.class);
    target.itemFlashSaleGoImg = Utils.findRequiredViewAsType(source, R.id.item_flash_sale_go_img, "field 'itemFlashSaleGoImg'", ImageView.class);
    target.itemFlashSaleGoTv = Utils.findRequiredViewAsType(source, R.id.item_flash_sale_go_tv, "field 'itemFlashSaleGoTv'", TextView.class);
    target.itemFlashSaleLi = Utils.findRequiredViewAsType(source, R.id.item_flash_sale_li, "field 'itemFlashSaleLi'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashSaleAboutBinder.FlashSaleAboutViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call reaches the exception above.
    this.target = null;

    // Nulls every field set in the constructor, releasing the row's views from the holder; the
    // holder must not touch them after this.
    target.itemTvAboutTopTime = null;
    target.rushBuyCountDownTimerView = null;
    target.aboutTimeLi = null;
    target.itemFlashSaleImg = null;
    target.itemFlashSaleNameTv = null;
    target.itemFlashSaleOwnerTv = null;
    target.itemFlashSaleTotalTv = null;
    target.itemFlashSaleOnLineTv = null;
    target.itemFlashSaleBeforePriceTv = null;
    target.itemFlashSaleGoLi = null;
    target.itemFlashSaleGoImg = null;
    target.itemFlashSaleGoTv = null;
    target.itemFlashSaleLi = null;
  }
}
