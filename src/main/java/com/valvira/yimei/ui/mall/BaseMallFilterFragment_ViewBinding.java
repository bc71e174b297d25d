/*
 * Links BaseMallFilterFragment's view fields to an inflated layout and later lets them go. The
 * constructor finds each view by id inside source and stores it in the matching field of the
 * target. unbind nulls exactly the same fields, so the two lists must change together whenever a
 * field is added or removed. Create one binding per view creation and unbind it when those views
 * are destroyed.
 */
package com.valvira.yimei.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.zhy.autolayout.AutoLinearLayout;

public class BaseMallFilterFragment_ViewBinding implements Unbinder {
  /**
   * This holds the fragment only between construction and unbind. It becomes null afterwards,
   * which marks the binding as used up.
   */
  private BaseMallFilterFragment target;

  @UiThread
  public BaseMallFilterFragment_ViewBinding(BaseMallFilterFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source. The
    // AsType form also casts to the given class, so a layout mismatch shows up at bind time rather
    // than as a later null pointer.
    target.mallFilterLayoutCityFilter = Utils.findRequiredViewAsType(source, R.id.mall_filter_layout_city_filter, "field 'mallFilterLayoutCityFilter'", AutoLinearLayout.class);
    target.mallFilterLayoutTradingAreaFilter = Utils.findRequiredViewAsType(source, R.id.mall_filter_layout_trading_area_filter, "field 'mallFilterLayoutTradingAreaFilter'", AutoLinearLayout.class);
    target.mallFilterLayoutTradingAreaFilterTv = Utils.findRequiredViewAsType(source, R.id.mall_filter_layout_trading_area_filter_tv, "field 'mallFilterLayoutTradingAreaFilterTv'", TextView.class);
    target.mallFilterLayoutOrderFilter = Utils.findRequiredViewAsType(source, R.id.mall_filter_layout_order_filter, "field 'mallFilterLayoutOrderFilter'", AutoLinearLayout.class);
    target.mallFilterLayoutDetailFilter = Utils.findRequiredViewAsType(source, R.id.mall_filter_layout_detail_filter, "field 'mallFilterLayoutDetailFilter'", AutoLinearLayout.class);
    target.mallFilterLayoutContainerContent = Utils.findRequiredViewAsType(source, R.id.mall_filter_layout_container_content, "field 'mallFilterLayoutContainerContent'", FrameLayout.class);
    target.mallFilterLayoutCityFilterTv = Utils.findRequiredViewAsType(source, R.id.mall_filter_layout_city_filter_tv, "field 'mallFilterLayoutCityFilterTv'", TextView.class);
    target.mallFilterLayoutContainerFilter = Utils.findRequiredViewAsType(source, R.id.mall_filter_layout_container_filter, "field 'mallFilterLayoutContainerFilter'", FrameLayout.class);
    // The background view and the two divider lines are bound as plain View, so no cast is done
    // for them.
    target.mallFilterLayoutBgView = Utils.findRequiredView(source, R.id.mall_filter_layout_bg_view, "field 'mallFilterLayoutBgView'");
    target.mallFilterLayoutTradingAreaFilterLine = Utils.findRequiredView(source, R.id.mall_filter_layout_trading_area_filter_line, "field 'mallFilterLayoutTradingAreaFilterLine'");
    target.mallFilterLayoutTopLayout = Utils.findRequiredViewAsType(source, R.id.mall_filter_layout_top_layout, "field 'mallFilterLayoutTopLayout'", AutoLinearLayout.class);
    target.mallFilterLayoutLine = Utils.findRequiredView(source, R.id.mall_filter_layout_line, "field 'mallFilterLayoutLine'");
    target.mallFilterLayoutOrderFilterTv = Utils.findRequiredViewAsType(source, R.id.mall_filter_layout_order_filter_tv, "field 'mallFilterLayoutOrderFilterTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMallFilterFragment target = this.target;
    // A second call to unbind fails here instead of quietly clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the fragment outlive its layout without keeping those
    // views alive.
    target.mallFilterLayoutCityFilter = null;
    target.mallFilterLayoutTradingAreaFilter = null;
    target.mallFilterLayoutTradingAreaFilterTv = null;
    target.mallFilterLayoutOrderFilter = null;
    target.mallFilterLayoutDetailFilter = null;
    target.mallFilterLayoutContainerContent = null;
    target.mallFilterLayoutCityFilterTv = null;
    target.mallFilterLayoutContainerFilter = null;
    target.mallFilterLayoutBgView = null;
    target.mallFilterLayoutTradingAreaFilterLine = null;
    target.mallFilterLayoutTopLayout = null;
    target.mallFilterLayoutLine = null;
    target.mallFilterLayoutOrderFilterTv = null;
  }
}
