/*
 * Binds the search box, the fragment container and the search result list of HomeFilterActivity to
 * their views by id, checking each view's class, and nulls them on unbind. The one-argument
 * constructor searches the activity window's decor view, so it has to run after the content view
 * is set.
 */
package com.valvira.yimei.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;

public class HomeFilterActivity_ViewBinding implements Unbinder {
  private HomeFilterActivity target;

  @UiThread
  public HomeFilterActivity_ViewBinding(HomeFilterActivity target) {
    // The whole window hierarchy is the search root for the lookups below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeFilterActivity_ViewBinding(HomeFilterActivity target, View source) {
    this.target = target;

    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
    target.homeCitySelectView = Utils.findRequiredViewAsType(source, R.id.home_city_select_view, "field 'homeCitySelectView'", FrameLayout.class);
    target.homeCitySelectList = Utils.findRequiredViewAsType(source, R.id.home_city_select_list, "field 'homeCitySelectList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFilterActivity target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.homeCitySelectView = null;
    target.homeCitySelectList = null;
  }
}
