/*
 * Binds the help-service screen's four views into HelpServiceWebActivity fields and clears them
 * again. The one-argument constructor looks views up under the activity window's decor view. The
 * two-argument one takes any root view and fetches each required view by id with a type check, and
 * unbind nulls the fields.
 */
package com.valvira.yimei.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.valvira.yimei.view.widget.ProgressWebView;
import com.zhy.autolayout.AutoLinearLayout;

public class HelpServiceWebActivity_ViewBinding implements Unbinder {
  private HelpServiceWebActivity target;

  @UiThread
  public HelpServiceWebActivity_ViewBinding(HelpServiceWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpServiceWebActivity_ViewBinding(HelpServiceWebActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent under source or the view is not the given
    // type, so the layout and the field types must stay in step.
    target.helpServicePhone = Utils.findRequiredViewAsType(source, R.id.help_service_phone, "field 'helpServicePhone'", AutoLinearLayout.class);
    target.helpServiceCustomer = Utils.findRequiredViewAsType(source, R.id.help_service_customer, "field 'helpServiceCustomer'", AutoLinearLayout.class);
    target.helpServiceComplaints = Utils.findRequiredViewAsType(source, R.id.help_service_complaints, "field 'helpServiceComplaints'", AutoLinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.help_service_web, "field 'mWebView'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpServiceWebActivity target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.helpServicePhone = null;
    target.helpServiceCustomer = null;
    target.helpServiceComplaints = null;
    target.mWebView = null;
  }
}
