/*
 * Binds PointMallDetailActivity's eight view fields (the banner, the three texts, the scroll view,
 * the web view, the pull-up container and the submit text) to views found by id under a root view,
 * and unbind releases them. The one-argument constructor uses the window's decor view as root, so
 * it only works once the activity's content view exists. Each lookup throws an exception naming
 * the field if the view is missing or has another type.
 */
package com.valvira.yimei.ui.point;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.valvira.yimei.R;
import com.valvira.yimei.view.widget.MallScrollView;
import com.valvira.yimei.view.widget.MallWebView;
import com.valvira.yimei.view.widget.PullUpToLoadMore;

public class PointMallDetailActivity_ViewBinding implements Unbinder {
  private PointMallDetailActivity target;

  @UiThread
  public PointMallDetailActivity_ViewBinding(PointMallDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointMallDetailActivity_ViewBinding(PointMallDetailActivity target, View source) {
    this.target = target;

    // Fields are bound one at a time in this order, so the first failing lookup stops binding and
    // leaves every later field null.
    target.bannerPointMallAlpha = Utils.findRequiredViewAsType(source, R.id.banner_point_mall_alpha, "field 'bannerPointMallAlpha'", BGABanner.class);
    target.pointMallDetailContent = Utils.findRequiredViewAsType(source, R.id.point_mall_detail_content, "field 'pointMallDetailContent'", TextView.class);
    target.pointMallDetailPrice = Utils.findRequiredViewAsType(source, R.id.point_mall_detail_Price, "field 'pointMallDetailPrice'", TextView.class);
    target.pointMallDetailStock = Utils.findRequiredViewAsType(source, R.id.point_mall_detail_Stock, "field 'pointMallDetailStock'", TextView.class);
    target.pointMallDetailScrollA = Utils.findRequiredViewAsType(source, R.id.point_mall_detail_scroll_a, "field 'pointMallDetailScrollA'", MallScrollView.class);
    target.pointMallDetailWebView = Utils.findRequiredViewAsType(source, R.id.point_mall_detail_webview, "field 'pointMallDetailWebView'", MallWebView.class);
    target.pointMallDetailPullUpToLoadMore = Utils.findRequiredViewAsType(source, R.id.point_mall_detail_pullUpToLoadMore, "field 'pointMallDetailPullUpToLoadMore'", PullUpToLoadMore.class);
    target.pointMallDetailSubmit = Utils.findRequiredViewAsType(source, R.id.point_mall_detail_submit, "field 'pointMallDetailSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointMallDetailActivity target = this.target;
    // A second unbind throws rather than passing silently, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to these views, so any code that
    // touches them after unbind sees null.
    target.bannerPointMallAlpha = null;
    target.pointMallDetailContent = null;
    target.pointMallDetailPrice = null;
    target.pointMallDetailStock = null;
    target.pointMallDetailScrollA = null;
    target.pointMallDetailWebView = null;
    target.pointMallDetailPullUpToLoadMore = null;
    target.pointMallDetailSubmit = null;
  }
}
