/*
 * Binds the share screen's single progress web view into the activity and nulls it on unbind,
 * which may run only once.
 */
package com.valvira.yimei.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.valvira.yimei.view.widget.ProgressWebView;

/**
 * Binds ShareFriendWebActivity's web view.
 */
public class ShareFriendWebActivity_ViewBinding implements Unbinder {
  private ShareFriendWebActivity target;

  @UiThread
  public ShareFriendWebActivity_ViewBinding(ShareFriendWebActivity target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareFriendWebActivity_ViewBinding(ShareFriendWebActivity target, View source) {
    this.target = target;

    // Throws during binding if the webview id is missing or the view is not a ProgressWebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareFriendWebActivity target = this.target;
    // A second unbind throws here, because the first one cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
