/*
 * Looks up eleven views of WalletActivity by resource id and stores them in its fields, then
 * clears those fields again on unbind. Construction must follow setting the activity's content
 * view, because every lookup runs at once. unbind may run only once; a second call throws.
 */
package com.valvira.yimei.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.androidkun.xtablayout.XTabLayout;
import com.valvira.yimei.R;
import com.zhy.autolayout.AutoLinearLayout;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity. Null marks the bindings as already cleared, which unbind checks.
   */
  private WalletActivity target;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if source has no view with that id or the view is
    // not of the given class. The quoted field text appears in that error message.
    target.walletViewpager = Utils.findRequiredViewAsType(source, R.id.wallet_viewpager, "field 'walletViewpager'", ViewPager.class);
    target.walletXTablayout = Utils.findRequiredViewAsType(source, R.id.wallet_xTablayout, "field 'walletXTablayout'", XTabLayout.class);
    target.walletImageHead = Utils.findRequiredViewAsType(source, R.id.wallet_image_head, "field 'walletImageHead'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.walletAppBarLayout = Utils.findRequiredViewAsType(source, R.id.wallet_appBarLayout, "field 'walletAppBarLayout'", AppBarLayout.class);
    target.walletDoWithdraw = Utils.findRequiredViewAsType(source, R.id.wallet_do_withdraw, "field 'walletDoWithdraw'", TextView.class);
    target.walletSelectDate = Utils.findRequiredViewAsType(source, R.id.wallet_select_date, "field 'walletSelectDate'", AutoLinearLayout.class);
    target.walletDateLabel = Utils.findRequiredViewAsType(source, R.id.wallet_date_label, "field 'walletDateLabel'", TextView.class);
    target.walletAccountMoney = Utils.findRequiredViewAsType(source, R.id.wallet_account_money, "field 'walletAccountMoney'", TextView.class);
    target.walletCashMoney = Utils.findRequiredViewAsType(source, R.id.wallet_cash_money, "field 'walletCashMoney'", TextView.class);
    target.walletStatisticsMoney = Utils.findRequiredViewAsType(source, R.id.wallet_statistics_money, "field 'walletStatisticsMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field nulled before the views are cleared, so a
    // repeated unbind sees null and throws instead of running twice.
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the bindings are
    // released.
    target.walletViewpager = null;
    target.walletXTablayout = null;
    target.walletImageHead = null;
    target.mRefreshLayout = null;
    target.walletAppBarLayout = null;
    target.walletDoWithdraw = null;
    target.walletSelectDate = null;
    target.walletDateLabel = null;
    target.walletAccountMoney = null;
    target.walletCashMoney = null;
    target.walletStatisticsMoney = null;
  }
}
