/*
 * ButterKnife binding for MyWalletInfoActivity: it finds the bank-list row and the
 * withdraw-password row under the given root, the window's decor view by default, as
 * AutoLinearLayout fields, and unbind nulls them.
 */
package com.valvira.yimei.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MyWalletInfoActivity_ViewBinding implements Unbinder {
  private MyWalletInfoActivity target;

  @UiThread
  public MyWalletInfoActivity_ViewBinding(MyWalletInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletInfoActivity_ViewBinding(MyWalletInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not an
    // AutoLinearLayout.
    target.itemMyWalletInfoBankListLabel = Utils.findRequiredViewAsType(source, R.id.item_my_wallet_info_bank_list_label, "field 'itemMyWalletInfoBankListLabel'", AutoLinearLayout.class);
    target.itemMyWalletInfoSetWithdrawPassword = Utils.findRequiredViewAsType(source, R.id.item_my_wallet_info_set_withdraw_password, "field 'itemMyWalletInfoSetWithdrawPassword'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletInfoActivity target = this.target;
    // A second unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMyWalletInfoBankListLabel = null;
    target.itemMyWalletInfoSetWithdrawPassword = null;
  }
}
