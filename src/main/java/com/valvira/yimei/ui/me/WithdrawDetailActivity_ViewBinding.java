/*
 * Binds six TextViews of WithdrawDetailActivity by resource id when constructed, and clears those
 * fields on unbind. Construction must follow setting the content view, because the lookups happen
 * at once. unbind can run only once.
 */
package com.valvira.yimei.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;

public class WithdrawDetailActivity_ViewBinding implements Unbinder {
  private WithdrawDetailActivity target;

  @UiThread
  public WithdrawDetailActivity_ViewBinding(WithdrawDetailActivity target) {
    // The decor view root makes the whole window searchable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawDetailActivity_ViewBinding(WithdrawDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not a TextView, and the
    // error message names the quoted field.
    target.withdrawDetailNo = Utils.findRequiredViewAsType(source, R.id.withdraw_detail_no, "field 'withdrawDetailNo'", TextView.class);
    target.withdrawDetailType = Utils.findRequiredViewAsType(source, R.id.withdraw_detail_type, "field 'withdrawDetailType'", TextView.class);
    target.withdrawDetailWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.withdraw_detail_withdraw_money, "field 'withdrawDetailWithdrawMoney'", TextView.class);
    target.withdrawDetailBankNo = Utils.findRequiredViewAsType(source, R.id.withdraw_detail_bank_no, "field 'withdrawDetailBankNo'", TextView.class);
    target.withdrawDetailDate = Utils.findRequiredViewAsType(source, R.id.withdraw_detail_date, "field 'withdrawDetailDate'", TextView.class);
    target.withdrawDetailLeftMoney = Utils.findRequiredViewAsType(source, R.id.withdraw_detail_left_money, "field 'withdrawDetailLeftMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawDetailActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw rather than repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to its views.
    target.withdrawDetailNo = null;
    target.withdrawDetailType = null;
    target.withdrawDetailWithdrawMoney = null;
    target.withdrawDetailBankNo = null;
    target.withdrawDetailDate = null;
    target.withdrawDetailLeftMoney = null;
  }
}
