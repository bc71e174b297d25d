/*
 * Looks up the activity's tab layout and view pager by id and assigns them to its fields. unbind
 * clears both fields and may run only once per binding.
 */
package com.valvira.yimei.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.valvira.yimei.R;

public class CardTicketActivity_ViewBinding implements Unbinder {
  private CardTicketActivity target;

  @UiThread
  public CardTicketActivity_ViewBinding(CardTicketActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardTicketActivity_ViewBinding(CardTicketActivity target, View source) {
    this.target = target;

    target.cardTicketXTablayout = Utils.findRequiredViewAsType(source, R.id.card_ticket_xTablayout, "field 'cardTicketXTablayout'", XTabLayout.class);
    target.cardTicketViewPager = Utils.findRequiredViewAsType(source, R.id.card_ticket_view_pager, "field 'cardTicketViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardTicketActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardTicketXTablayout = null;
    target.cardTicketViewPager = null;
  }
}
