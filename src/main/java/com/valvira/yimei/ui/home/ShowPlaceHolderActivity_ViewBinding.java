/*
 * Attaches the placeholder image and top spacer of a ShowPlaceHolderActivity to its fields, and
 * clears them on unbind, which may run only once.
 */
package com.valvira.yimei.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;

public class ShowPlaceHolderActivity_ViewBinding implements Unbinder {
  private ShowPlaceHolderActivity target;

  @UiThread
  public ShowPlaceHolderActivity_ViewBinding(ShowPlaceHolderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowPlaceHolderActivity_ViewBinding(ShowPlaceHolderActivity target, View source) {
    this.target = target;

    target.activityPlaceHolderImageView = Utils.findRequiredViewAsType(source, R.id.activity_place_holder_image_view, "field 'activityPlaceHolderImageView'", ImageView.class);
    // viewTop is fetched as a plain View with no cast, so any view type with that id is accepted.
    // A missing id still throws.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPlaceHolderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityPlaceHolderImageView = null;
    target.viewTop = null;
  }
}
