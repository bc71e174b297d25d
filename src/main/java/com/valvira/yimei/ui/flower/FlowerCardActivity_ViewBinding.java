/*
 * Fills every @BindView field of FlowerCardActivity by looking each view up by id under a root
 * view and casting it to the field's type, then sets them all back to null on unbind. The activity
 * must have its content view set before binding, because every lookup is required.
 */
package com.valvira.yimei.ui.flower;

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
import com.zhy.autolayout.AutoRelativeLayout;

import fj.mtsortbutton.lib.DynamicSoreView;

/**
 * Each instance binds exactly one activity; the target field is the only state and marks whether
 * bindings are live.
 */
public class FlowerCardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and a later unbind call uses that to detect the
   * repeat.
   */
  private FlowerCardActivity target;

  @UiThread
  public FlowerCardActivity_ViewBinding(FlowerCardActivity target) {
    // Uses the window's decor view as the search root, so any view in the whole window with a
    // matching id can satisfy a field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowerCardActivity_ViewBinding(FlowerCardActivity target, View source) {
    this.target = target;

    target.flowerCardEquityTitle = Utils.findRequiredViewAsType(source, R.id.flower_card_equity_title, "field 'flowerCardEquityTitle'", ImageView.class);
    target.flowerCardEquityIvSdmj = Utils.findRequiredViewAsType(source, R.id.flower_card_equity_iv_sdmj, "field 'flowerCardEquityIvSdmj'", ImageView.class);
    target.flowerCardEquityTvSdmj = Utils.findRequiredViewAsType(source, R.id.flower_card_equity_tv_sdmj, "field 'flowerCardEquityTvSdmj'", TextView.class);
    target.flowerCardEquityLiSdmj = Utils.findRequiredViewAsType(source, R.id.flower_card_equity_li_sdmj, "field 'flowerCardEquityLiSdmj'", AutoLinearLayout.class);
    target.flowerCardEquityIvZkj = Utils.findRequiredViewAsType(source, R.id.flower_card_equity_iv_zkj, "field 'flowerCardEquityIvZkj'", ImageView.class);
    target.flowerCardEquityTvZkj = Utils.findRequiredViewAsType(source, R.id.flower_card_equity_tv_zkj, "field 'flowerCardEquityTvZkj'", TextView.class);
    target.flowerCardEquityLiZkj = Utils.findRequiredViewAsType(source, R.id.flower_card_equity_li_zkj, "field 'flowerCardEquityLiZkj'", AutoLinearLayout.class);
    target.flowerCardEquityIvYhq = Utils.findRequiredViewAsType(source, R.id.flower_card_equity_iv_yhq, "field 'flowerCardEquityIvYhq'", ImageView.class);
    target.flowerCardEquityTvYhq = Utils.findRequiredViewAsType(source, R.id.flower_card_equity_tv_yhq, "field 'flowerCardEquityTvYhq'", TextView.class);
    target.flowerCardEquityLiYhq = Utils.findRequiredViewAsType(source, R.id.flower_card_equity_li_yhq, "field 'flowerCardEquityLiYhq'", AutoLinearLayout.class);
    target.flowerCardEquityIvBxq = Utils.findRequiredViewAsType(source, R.id.flower_card_equity_iv_bxq, "field 'flowerCardEquityIvBxq'", ImageView.class);
    target.flowerCardEquityTvBxq = Utils.findRequiredViewAsType(source, R.id.flower_card_equity_tv_bxq, "field 'flowerCardEquityTvBxq'", TextView.class);
    target.flowerCardEquityLiBxq = Utils.findRequiredViewAsType(source, R.id.flower_card_equity_li_bxq, "field 'flowerCardEquityLiBxq'", AutoLinearLayout.class);
    target.flowerCardEquityIvJstk = Utils.findRequiredViewAsType(source, R.id.flower_card_equity_iv_jstk, "field 'flowerCardEquityIvJstk'", ImageView.class);
    target.flowerCardEquityTvJstk = Utils.findRequiredViewAsType(source, R.id.flower_card_equity_tv_jstk, "field 'flowerCardEquityTvJstk'", TextView.class);
    target.flowerCardEquityLiJstk = Utils.findRequiredViewAsType(source, R.id.flower_card_equity_li_jstk, "field 'flowerCardEquityLiJstk'", AutoLinearLayout.class);
    target.flowerCardEquityIvVipkf = Utils.findRequiredViewAsType(source, R.id.flower_card_equity_iv_vipkf, "field 'flowerCardEquityIvVipkf'", ImageView.class);
    target.flowerCardEquityTvVipkf = Utils.findRequiredViewAsType(source, R.id.flower_card_equity_tv_vipkf, "field 'flowerCardEquityTvVipkf'", TextView.class);
    target.flowerCardEquityLiVipkf = Utils.findRequiredViewAsType(source, R.id.flower_card_equity_li_vipkf, "field 'flowerCardEquityLiVipkf'", AutoLinearLayout.class);
    target.flowerCardMore = Utils.findRequiredViewAsType(source, R.id.flower_card_more, "field 'flowerCardMore'", TextView.class);
    target.flowerGoodsRecycler = Utils.findRequiredViewAsType(source, R.id.flower_goods_Recycler, "field 'flowerGoodsRecycler'", RecyclerView.class);
    target.ivTopLeftBar = Utils.findRequiredViewAsType(source, R.id.iv_top_left_bar, "field 'ivTopLeftBar'", ImageView.class);
    target.tvTopRightBar = Utils.findRequiredViewAsType(source, R.id.tv_top_right_bar, "field 'tvTopRightBar'", TextView.class);
    target.flowerCardDiscount = Utils.findRequiredViewAsType(source, R.id.flower_card_discount, "field 'flowerCardDiscount'", TextView.class);
    target.flowerCardPrice = Utils.findRequiredViewAsType(source, R.id.flower_card_price, "field 'flowerCardPrice'", TextView.class);
    target.flowerCardService = Utils.findRequiredViewAsType(source, R.id.flower_card_service, "field 'flowerCardService'", TextView.class);
    target.flowerCardBtnOpen = Utils.findRequiredViewAsType(source, R.id.flower_card_btn_open, "field 'flowerCardBtnOpen'", TextView.class);
    target.flowerCardRelative = Utils.findRequiredViewAsType(source, R.id.flower_card_relative, "field 'flowerCardRelative'", AutoRelativeLayout.class);
    target.flowerCardPatentDynamicSore = Utils.findRequiredViewAsType(source, R.id.flower_card_patent_dynamicSore, "field 'flowerCardPatentDynamicSore'", DynamicSoreView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowerCardActivity target = this.target;
    // A second call fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so the binding counts as released even though
    // it still holds a local reference for the steps below.
    this.target = null;

    // Every field assigned in the constructor is reset here, so any later use of these views in
    // FlowerCardActivity sees null.
    target.flowerCardEquityTitle = null;
    target.flowerCardEquityIvSdmj = null;
    target.flowerCardEquityTvSdmj = null;
    target.flowerCardEquityLiSdmj = null;
    target.flowerCardEquityIvZkj = null;
    target.flowerCardEquityTvZkj = null;
    target.flowerCardEquityLiZkj = null;
    target.flowerCardEquityIvYhq = null;
    target.flowerCardEquityTvYhq = null;
    target.flowerCardEquityLiYhq = null;
    target.flowerCardEquityIvBxq = null;
    target.flowerCardEquityTvBxq = null;
    target.flowerCardEquityLiBxq = null;
    target.flowerCardEquityIvJstk = null;
    target.flowerCardEquityTvJstk = null;
    target.flowerCardEquityLiJstk = null;
    target.flowerCardEquityIvVipkf = null;
    target.flowerCardEquityTvVipkf = null;
    target.flowerCardEquityLiVipkf = null;
    target.flowerCardMore = null;
    target.flowerGoodsRecycler = null;
    target.ivTopLeftBar = null;
    target.tvTopRightBar = null;
    target.flowerCardDiscount = null;
    target.flowerCardPrice = null;
    target.flowerCardService = null;
    target.flowerCardBtnOpen = null;
    target.flowerCardRelative = null;
    target.flowerCardPatentDynamicSore = null;
  }
}
