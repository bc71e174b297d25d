/*
 * Binds the search box, tab layout and view pager of SellTicketListActivity from a root view, and
 * nulls them again on unbind. A lookup fails, naming the field, if an id is missing or the view
 * has another type. Calling unbind a second time throws.
 */
package com.valvira.yimei.ui.me.proxy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.valvira.yimei.R;

public class SellTicketListActivity_ViewBinding implements Unbinder {
  private SellTicketListActivity target;

  @UiThread
  public SellTicketListActivity_ViewBinding(SellTicketListActivity target) {
    // Uses the decor view as the root, so the activity's content must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellTicketListActivity_ViewBinding(SellTicketListActivity target, View source) {
    this.target = target;

    target.sellTicketSearch = Utils.findRequiredViewAsType(source, R.id.sell_ticket_search, "field 'sellTicketSearch'", EditText.class);
    target.sellTicketTabLayout = Utils.findRequiredViewAsType(source, R.id.sell_ticket_tab_layout, "field 'sellTicketTabLayout'", XTabLayout.class);
    target.sellTicketViewPager = Utils.findRequiredViewAsType(source, R.id.sell_ticket_view_pager, "field 'sellTicketViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellTicketListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sellTicketSearch = null;
    target.sellTicketTabLayout = null;
    target.sellTicketViewPager = null;
  }
}
