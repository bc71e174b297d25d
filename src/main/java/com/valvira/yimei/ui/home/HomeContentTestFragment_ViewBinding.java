/*
 * Binds the single image view of HomeContentTestFragment by id and class, and nulls it on unbind.
 * A missing or mistyped view fails during construction, and a second unbind throws because target
 * is already cleared.
 */
package com.valvira.yimei.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;

public class HomeContentTestFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbound.
   */
  private HomeContentTestFragment target;

  @UiThread
  public HomeContentTestFragment_ViewBinding(HomeContentTestFragment target, View source) {
    this.target = target;

    target.fragmentHomeContentTest = Utils.findRequiredViewAsType(source, R.id.fragment_home_content_test, "field 'fragmentHomeContentTest'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeContentTestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentHomeContentTest = null;
  }
}
