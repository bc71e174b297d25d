/*
 * Fills the eight view fields of a goods search result row from the row's root view and nulls them
 * on unbind. SearchGoodsViewHolder's constructor triggers it through ButterKnife.bind(this,
 * parent), so all ids must exist in the inflated row layout; a missing one throws an exception
 * naming the field. Only the row-based constructor exists.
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

public class SearchGoodsBinder$SearchGoodsViewHolder_ViewBinding implements Unbinder {
  private SearchGoodsBinder.SearchGoodsViewHolder target;

  @UiThread
  public SearchGoodsBinder$SearchGoodsViewHolder_ViewBinding(SearchGoodsBinder.SearchGoodsViewHolder target,
      View source) {
    // Kept so unbind can clear the same holder.
    this.target = target;

    // goodsItems maps to the multiple_search_goods_item id; it is the row container that
    // SearchGoodsBinder makes clickable.
    target.goodsItems = Utils.findRequiredViewAsType(source, R.id.multiple_search_goods_item, "field 'goodsItems'", AutoLinearLayout.class);
    target.itemRecommendItemCoverImg = Utils.findRequiredViewAsType(source, R.id.item_recommend_item_cover_img, "field 'itemRecommendItemCoverImg'", ImageView.class);
    target.itemRecommendItemNameTv = Utils.findRequiredViewAsType(source, R.id.item_recommend_item_name_tv, "field 'itemRecommendItemNameTv'", TextView.class);
    target.itemRecommendItemOwnerTv = Utils.findRequiredViewAsType(source, R.id.item_recommend_item_owner_tv, "field 'itemRecommendItemOwnerTv'", TextView.class);
    target.itemRecommendItemAppointmentNumTv = Utils.findRequiredViewAsType(source, R.id.item_recommend_item_appointment_num_tv, "field 'itemRecommendItemAppointmentNumTv'", TextView.class);
    target.itemRecommendItemNowPriceTv = Utils.findRequiredViewAsType(source, R.id.item_recommend_item_now_price_tv, "field 'itemRecommendItemNowPriceTv'", TextView.class);
    target.itemRecommendItemBeforePriceTv = Utils.findRequiredViewAsType(source, R.id.item_recommend_item_before_price_tv, "field 'itemRecommendItemBeforePriceTv'", TextView.class);
    // A nested list view inside the row, bound as a RecyclerView.
    target.itemRecommendItemActivitiesRv = Utils.findRequiredViewAsType(source, R.id.item_recommend_item_activities_rv, "field 'itemRecommendItemActivitiesRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsBinder.SearchGoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw at the check above.
    this.target = null;

    // Releases every view so the holder keeps no references after unbinding.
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
