/*
 * ButterKnife binding for MyBankCardActivity: the constructor looks up myBankCardRv under the
 * given root, and the one-argument form uses the window's decor view as that root. unbind clears
 * the field again.
 */
package com.valvira.yimei.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;

public class MyBankCardActivity_ViewBinding implements Unbinder {
  private MyBankCardActivity target;

  @UiThread
  public MyBankCardActivity_ViewBinding(MyBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBankCardActivity_ViewBinding(MyBankCardActivity target, View source) {
    this.target = target;

    target.myBankCardRv = Utils.findRequiredViewAsType(source, R.id.my_bank_card_rv, "field 'myBankCardRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBankCardActivity target = this.target;
    // A second unbind throws, since the first call nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myBankCardRv = null;
  }
}
