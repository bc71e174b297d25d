/*
 * ButterKnife binding for AlertFlowerVipDialog. The constructor looks up each annotated view by id
 * in the inflated layout and assigns it to the dialog's package-private field, and
 * findRequiredViewAsType fails if a view is missing or has the wrong type. unbind() clears those
 * fields again and may be called only once.
 */
package com.valvira.yimei.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.zhy.autolayout.AutoLinearLayout;

public class AlertFlowerVipDialog_ViewBinding implements Unbinder {
  private AlertFlowerVipDialog target;

  @UiThread
  public AlertFlowerVipDialog_ViewBinding(AlertFlowerVipDialog target, View source) {
    this.target = target;

    // The quoted field name is used only in the failure message when this lookup fails.
    target.viewTvMsg = Utils.findRequiredViewAsType(source, R.id.view_tv_msg, "field 'viewTvMsg'", TextView.class);
    target.viewTvRemarks = Utils.findRequiredViewAsType(source, R.id.view_tv_remarks, "field 'viewTvRemarks'", TextView.class);
    target.viewBtnLeft = Utils.findRequiredViewAsType(source, R.id.view_btn_left, "field 'viewBtnLeft'", TextView.class);
    target.viewBtnRight = Utils.findRequiredViewAsType(source, R.id.view_btn_right, "field 'viewBtnRight'", TextView.class);
    target.viewFlowerLiLayout = Utils.findRequiredViewAsType(source, R.id.view_flower_li_layout, "field 'viewFlowerLiLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertFlowerVipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a second unbind() hits the check
    // above and throws.
    this.target = null;

    target.viewTvMsg = null;
    target.viewTvRemarks = null;
    target.viewBtnLeft = null;
    target.viewBtnRight = null;
    target.viewFlowerLiLayout = null;
  }
}
