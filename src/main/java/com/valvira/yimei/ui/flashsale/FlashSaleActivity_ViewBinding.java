/*
 * Puts the tab bar and pager of FlashSaleActivity into its fields by view id, and later clears
 * them. The one-argument constructor searches the window's decor view. unbind may succeed only
 * once: a second call finds the target already null and throws IllegalStateException.
 */
package com.valvira.yimei.ui.flashsale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.valvira.yimei.R;

public class FlashSaleActivity_ViewBinding implements Unbinder {
  private FlashSaleActivity target;

  @UiThread
  public FlashSaleActivity_ViewBinding(FlashSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlashSaleActivity_ViewBinding(FlashSaleActivity target, View source) {
    this.target = target;

    // The lookup throws, naming the field, if the id is absent or the view has another type.
    target.flashSaleXTabLayout = Utils.findRequiredViewAsType(source, R.id.flash_sale_xTabLayout, "field 'flashSaleXTabLayout'", XTabLayout.class);
    target.flashSaleViewPager = Utils.findRequiredViewAsType(source, R.id.flash_sale_viewPager, "field 'flashSaleViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flashSaleXTabLayout = null;
    target.flashSaleViewPager = null;
  }
}
