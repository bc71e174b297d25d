/*
 * Connects a FlashSaleBeingViewHolder's eleven view fields to views in an inflated item layout,
 * and later releases them. The constructor finds each field's view by resource id under source and
 * casts it to the field's type. unbind then nulls the same fields. The two must run in that order,
 * and unbind only once, because it drops its holder reference before clearing and rejects a second
 * call.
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
import com.valvira.yimei.view.widget.SaleProgressView;
import com.zhy.autolayout.AutoLinearLayout;

public class FlashSaleBeingBinder$FlashSaleBeingViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. The constructor sets it and unbind nulls it, so a non-null
   * value means the bindings are still live.
   */
  private FlashSaleBeingBinder.FlashSaleBeingViewHolder target;

  @UiThread
  public FlashSaleBeingBinder$FlashSaleBeingViewHolder_ViewBinding(FlashSaleBeingBinder.FlashSaleBeingViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id or the view has another type. The
    // quoted field name is used only in that error message.
    target.itemFlashSaleImg = Utils.findRequiredViewAsType(source, R.id.item_flash_sale_img, "field 'itemFlashSaleImg'", ImageView.class);
    target.itemFlashSaleEndImg = Utils.findRequiredViewAsType(source, R.id.item_flash_sale_end_img, "field 'itemFlashSaleEndImg'", ImageView.class);
    target.itemFlashSaleNameTv = Utils.findRequiredViewAsType(source, R.id.item_flash_sale_name_tv, "field 'itemFlashSaleNameTv'", TextView.class);
    target.itemFlashSaleOwnerTv = Utils.findRequiredViewAsType(source, R.id.item_flash_sale_owner_tv, "field 'itemFlashSaleOwnerTv'", TextView.class);
    target.flashSaleSaleProgress = Utils.findRequiredViewAsType(source, R.id.flash_sale_saleProgress, "field 'flashSaleSaleProgress'", SaleProgressView.class);
    target.itemFlashSaleOnLineTv = Utils.findRequiredViewAsType(source, R.id.item_flash_sale_onLine_tv, "field 'itemFlashSaleOnLineTv'", TextView.class);
    target.itemFlashSaleBeforePriceTv = Utils.findRequiredViewAsType(source, R.id.item_flash_sale_before_price_tv, "field 'itemFlashSaleBeforePriceTv'", TextView.class);
    target.itemFlashSaleGoTv = Utils.findRequiredViewAsType(source, R.id.item_flash_sale_go_tv, "field 'itemFlashSaleGoTv'", TextView.class);
    target.itemFlashSaleGoImg = Utils.findRequiredViewAsType(source, R.id.item_flash_sale_go_img, "field 'itemFlashSaleGoImg'", ImageView.class);
    target.itemFlashSaleGoLi = Utils.findRequiredViewAsType(source, R.id.item_flash_sale_go_li, "field 'itemFlashSaleGoLi'", AutoLinearLayout.class);
    target.itemFlashSaleLi = Utils.findRequiredViewAsType(source, R.id.item_flash_sale_li, "field 'itemFlashSaleLi'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashSaleBeingBinder.FlashSaleBeingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields means a later unbind call fails at the
    // check above instead of running twice.
    this.target = null;

    // Nulling each field drops the holder's references to the inflated views.
    target.itemFlashSaleImg = null;
    target.itemFlashSaleEndImg = null;
    target.itemFlashSaleNameTv = null;
    target.itemFlashSaleOwnerTv = null;
    target.flashSaleSaleProgress = null;
    target.itemFlashSaleOnLineTv = null;
    target.itemFlashSaleBeforePriceTv = null;
    target.itemFlashSaleGoTv = null;
    target.itemFlashSaleGoImg = null;
    target.itemFlashSaleGoLi = null;
    target.itemFlashSaleLi = null;
  }
}
