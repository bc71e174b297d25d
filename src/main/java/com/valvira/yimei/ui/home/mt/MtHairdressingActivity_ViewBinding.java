/*
 * Connects MtHairdressingActivity's annotated view fields to views found by id, and clears them
 * again on unbind. Every lookup uses findRequiredViewAsType, which fails if the id is absent or
 * the view is of a different type, and names the quoted field in the error.
 */
package com.valvira.yimei.ui.home.mt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.valvira.yimei.R;
import com.valvira.yimei.view.widget.MyScrollView;
import com.zhy.autolayout.AutoLinearLayout;

import fj.mtsortbutton.lib.DynamicSoreView;

public class MtHairdressingActivity_ViewBinding implements Unbinder {
  private MtHairdressingActivity target;

  /**
   * Binds against the activity window's decor view, so every id must be present in the inflated
   * layout.
   */
  @UiThread
  public MtHairdressingActivity_ViewBinding(MtHairdressingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view to search; the target is stored first so that unbind can later clear the
   * same activity.
   */
  @UiThread
  public MtHairdressingActivity_ViewBinding(MtHairdressingActivity target, View source) {
    this.target = target;

    target.imageLeftBack = Utils.findRequiredViewAsType(source, R.id.image_left_back, "field 'imageLeftBack'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvAddDiary = Utils.findRequiredViewAsType(source, R.id.tv_add_diary, "field 'tvAddDiary'", ImageView.class);
    target.titleBarHairdressing = Utils.findRequiredViewAsType(source, R.id.title_bar_hairdressing, "field 'titleBarHairdressing'", AutoLinearLayout.class);
    target.dynamicSoreView = Utils.findRequiredViewAsType(source, R.id.dynamicSoreView, "field 'dynamicSoreView'", DynamicSoreView.class);
    target.hairdressingTopBanner = Utils.findRequiredViewAsType(source, R.id.hairdressing_top_banner, "field 'hairdressingTopBanner'", ImageView.class);
    target.hairdressingLeftBanner = Utils.findRequiredViewAsType(source, R.id.hairdressing_left_banner, "field 'hairdressingLeftBanner'", ImageView.class);
    target.hairdressingRtBanner = Utils.findRequiredViewAsType(source, R.id.hairdressing_rt_banner, "field 'hairdressingRtBanner'", ImageView.class);
    target.hairdressingRbBanner = Utils.findRequiredViewAsType(source, R.id.hairdressing_rb_banner, "field 'hairdressingRbBanner'", ImageView.class);
    target.hairdressingTvTitle = Utils.findRequiredViewAsType(source, R.id.hairdressing_tv_title, "field 'hairdressingTvTitle'", TextView.class);
    target.hairdressingLiTitle = Utils.findRequiredViewAsType(source, R.id.hairdressing_li_title, "field 'hairdressingLiTitle'", AutoLinearLayout.class);
    target.hairdressingRvContainer = Utils.findRequiredViewAsType(source, R.id.hairdressing_rv_container, "field 'hairdressingRvContainer'", FrameLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.hairdressingMyScrollView = Utils.findRequiredViewAsType(source, R.id.hairdressingMyScrollView, "field 'hairdressingMyScrollView'", MyScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MtHairdressingActivity target = this.target;
    // A second unbind throws, because the first call has already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so the binding no longer holds the activity, even
    // if a field reset below fails.
    this.target = null;

    // Every bound field is reset to null; the activity must not touch these views after unbind.
    target.imageLeftBack = null;
    target.tvSearch = null;
    target.tvAddDiary = null;
    target.titleBarHairdressing = null;
    target.dynamicSoreView = null;
    target.hairdressingTopBanner = null;
    target.hairdressingLeftBanner = null;
    target.hairdressingRtBanner = null;
    target.hairdressingRbBanner = null;
    target.hairdressingTvTitle = null;
    target.hairdressingLiTitle = null;
    target.hairdressingRvContainer = null;
    target.mRefreshLayout = null;
    target.hairdressingMyScrollView = null;
  }
}
