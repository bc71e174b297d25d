/*
 * Fills the view fields of a DoctorGoodsBinder.SearchGoodsViewHolder from the row view passed as
 * source, and clears them again on unbind. The holder's own constructor runs this through
 * ButterKnife.bind, so the fields are ready before onBindViewHolder writes goods data into them.
 * Every ID must be present in the row, or construction throws.
 */
package com.valvira.yimei.ui.home;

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

public class DoctorGoodsBinder$SearchGoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null once unbind has run.
   */
  private DoctorGoodsBinder.SearchGoodsViewHolder target;

  @UiThread
  public DoctorGoodsBinder$SearchGoodsViewHolder_ViewBinding(DoctorGoodsBinder.SearchGoodsViewHolder target,
      View source) {
    this.target = target;

    // All eight lookups search only the row view, not the list or the activity, so each ID is
    // resolved inside that single row.
    target.goodsItems = Utils.findRequiredViewAsType(source, R.id.multiple_search_goods_item, "field 'goodsItems'", AutoLinearLayout.class);
    target.itemRecommendItemCoverImg = Utils.findRequiredViewAsType(source, R.id.item_recommend_item_cover_img, "field 'itemRecommendItemCoverImg'", ImageView.class);
    target.itemRecommendItemNameTv = Utils.findRequiredViewAsType(source, R.id.item_recommend_item_name_tv, "field 'itemRecommendItemNameTv'", TextView.class);
    target.itemRecommendItemOwnerTv = Utils.findRequiredViewAsType(source, R.id.item_recommend_item_owner_tv, "field 'itemRecommendItemOwnerTv'", TextView.class);
    target.itemRecommendItemAppointmentNumTv = Utils.findRequiredViewAsType(source, R.id.item_recommend_item_appointment_num_tv, "field 'itemRecommendItemAppointmentNumTv'", TextView.class);
    target.itemRecommendItemNowPriceTv = Utils.findRequiredViewAsType(source, R.id.item_recommend_item_now_price_tv, "field 'itemRecommendItemNowPriceTv'", TextView.class);
    target.itemRecommendItemBeforePriceTv = Utils.findRequiredViewAsType(source, R.id.item_recommend_item_before_price_tv, "field 'itemRecommendItemBeforePriceTv'", TextView.class);
    target.itemRecommendItemActivitiesRv = Utils.findRequiredViewAsType(source, R.id.item_recommend_item_activities_rv, "field 'itemRecommendItemActivitiesRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorGoodsBinder.SearchGoodsViewHolder target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these releases the holder's references to the row's views; any later use of them
    // throws NullPointerException.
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
