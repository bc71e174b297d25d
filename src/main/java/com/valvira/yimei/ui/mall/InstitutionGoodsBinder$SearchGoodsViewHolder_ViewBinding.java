/*
 * Binds the views of one InstitutionGoodsBinder.SearchGoodsViewHolder to its fields, and clears
 * them again on unbind. The constructor looks up each of the eight views by id in the item's root
 * view and checks its type. unbind() then sets the same fields to null and refuses to run a second
 * time.
 */
package com.valvira.yimei.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.zhy.autolayout.AutoLinearLayout;

public class InstitutionGoodsBinder$SearchGoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind(), and doubles as the already-cleared flag.
   */
  private InstitutionGoodsBinder.SearchGoodsViewHolder target;

  /**
   * Must run on the UI thread, since it reads views from the inflated layout.
   */
  @UiThread
  public InstitutionGoodsBinder$SearchGoodsViewHolder_ViewBinding(
      InstitutionGoodsBinder.SearchGoodsViewHolder target, View source) {
    this.target = target;

    // ButterKnife throws if a required id is missing or has the wrong type. The quoted field name
    // is only used in that error message, so each id in the item layout must exist with the class
    // given here.
    target.goodsItems = Utils.findRequiredViewAsType(source, R.id.multiple_search_goods_item, "field 'goodsItems'", AutoLinearLayout.class);
    target.itemRecommendItemCoverImg = Utils.findRequiredViewAsType(source, R.id.item_recommend_item_cover_img, "field 'itemRecommendItemCoverImg'", ImageView.class);
    target.itemRecommendItemNameTv = Utils.findRequiredViewAsType(source, R.id.item_recommend_item_name_tv, "field 'itemRecommendItemNameTv'", TextView.class);
    target.itemRecommendItemOwnerTv = Utils.findRequiredViewAsType(source, R.id.item_recommend_item_owner_tv, "field 'itemRecommendItemOwnerTv'", TextView.class);
    target.itemRecommendItemAppointmentNumTv = Utils.findRequiredViewAsType(source, R.id.item_recommend_item_appointment_num_tv, "field 'itemRecommendItemAppointmentNumTv'", TextView.class);
    target.itemRecommendItemNowPriceTv = Utils.findRequiredViewAsType(source, R.id.item_recommend_item_now_price_tv, "field 'itemRecommendItemNowPriceTv'", TextView.class);
    target.itemRecommendItemBeforePriceTv = Utils.findRequiredViewAsType(source, R.id.item_recommend_item_before_price_tv, "field 'itemRecommendItemBeforePriceTv'", TextView.class);
    target.itemRecommendItemActivitiesRv = Utils.findRequiredViewAsType(source, R.id.item_recommend_item_activities_rv, "field 'itemRecommendItemActivitiesRv'", RecyclerView.class);
  }

  /**
   * Subclasses that override this must call super so these fields still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    InstitutionGoodsBinder.SearchGoodsViewHolder target = this.target;
    // A second unbind() fails here instead of passing silently, because target was already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the holder cannot be cleared
    // twice.
    this.target = null;

    // Nulling each view lets the holder stop keeping the view tree alive once it is unbound.
    target.goodsItems = null;
    target.itemRecommendItemCoverImg = null;
    target.itemRecommendItemNameTv = null;
    target.itemRecommendItemOwnerTv = null;
    target.itemRecommendItemAppointmentNumTv = null;
    target.itemRecommendItemNowPriceTv = null;
    target.itemRecommendItemBeforePriceTv = null;
    target.itemRecommendItemActivitiesRv = null;
  }
}
