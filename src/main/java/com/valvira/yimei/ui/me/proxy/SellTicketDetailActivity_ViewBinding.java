/*
 * Looks up each view that SellTicketDetailActivity needs from a root view, stores it in the
 * activity's fields, and clears those fields again on unbind. The one-argument constructor uses
 * the window's decor view as the root, so it must run after the activity's content view is set.
 * Every lookup is required: a missing id or a view of another type makes the binding fail, and the
 * error message quotes the field name.
 */
package com.valvira.yimei.ui.me.proxy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class SellTicketDetailActivity_ViewBinding implements Unbinder {
  private SellTicketDetailActivity target;

  @UiThread
  public SellTicketDetailActivity_ViewBinding(SellTicketDetailActivity target) {
    // Delegates with the decor view as root, which holds the whole window hierarchy including the
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellTicketDetailActivity_ViewBinding(SellTicketDetailActivity target, View source) {
    // The target is kept so unbind can later null the same fields on the same activity.
    this.target = target;

    target.sellTicketName = Utils.findRequiredViewAsType(source, R.id.sell_ticket_name, "field 'sellTicketName'", TextView.class);
    target.sellTicketInstitutionName = Utils.findRequiredViewAsType(source, R.id.sell_ticket_institution_name, "field 'sellTicketInstitutionName'", TextView.class);
    target.sellTicketPrice = Utils.findRequiredViewAsType(source, R.id.sell_ticket_price, "field 'sellTicketPrice'", TextView.class);
    target.sellTicketNum = Utils.findRequiredViewAsType(source, R.id.sell_ticket_num, "field 'sellTicketNum'", TextView.class);
    target.sellTicketDate = Utils.findRequiredViewAsType(source, R.id.sell_ticket_date, "field 'sellTicketDate'", TextView.class);
    // The empty view is looked up as an AutoLinearLayout, so changing its class in the layout
    // makes binding fail here rather than later.
    target.sellTicketEmptyView = Utils.findRequiredViewAsType(source, R.id.sell_ticket_empty_view, "field 'sellTicketEmptyView'", AutoLinearLayout.class);
    target.sellTicketRv = Utils.findRequiredViewAsType(source, R.id.sell_ticket_rv, "field 'sellTicketRv'", RecyclerView.class);
    target.sellTicketOutScrollView = Utils.findRequiredViewAsType(source, R.id.sell_ticket_out_scroll_view, "field 'sellTicketOutScrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.sellTicketNumCount = Utils.findRequiredViewAsType(source, R.id.sell_ticket_num_count, "field 'sellTicketNumCount'", TextView.class);
    target.sellTicketLeftNum = Utils.findRequiredViewAsType(source, R.id.sell_ticket_left_num, "field 'sellTicketLeftNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellTicketDetailActivity target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sellTicketName = null;
    target.sellTicketInstitutionName = null;
    target.sellTicketPrice = null;
    target.sellTicketNum = null;
    target.sellTicketDate = null;
    target.sellTicketEmptyView = null;
    target.sellTicketRv = null;
    target.sellTicketOutScrollView = null;
    target.refreshLayout = null;
    target.sellTicketNumCount = null;
    target.sellTicketLeftNum = null;
  }
}
