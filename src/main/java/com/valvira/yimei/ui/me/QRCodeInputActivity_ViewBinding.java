/*
 * Binds the code input field and its surrounding layout into the activity's fields and sets them
 * back to null on unbind; each lookup throws if the id is missing or holds another view class, and
 * a second unbind throws.
 */
package com.valvira.yimei.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.zhy.autolayout.AutoLinearLayout;

public class QRCodeInputActivity_ViewBinding implements Unbinder {
  private QRCodeInputActivity target;

  @UiThread
  public QRCodeInputActivity_ViewBinding(QRCodeInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeInputActivity_ViewBinding(QRCodeInputActivity target, View source) {
    this.target = target;

    // The field holding the code input keeps its nickname name, but the id it is bound to is the
    // code input's.
    target.qrCodeEditNickname = Utils.findRequiredViewAsType(source, R.id.qr_code_input_edit_code, "field 'qrCodeEditNickname'", EditText.class);
    target.qrCodeNickname = Utils.findRequiredViewAsType(source, R.id.qr_code_nickname, "field 'qrCodeNickname'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw.
    this.target = null;

    target.qrCodeEditNickname = null;
    target.qrCodeNickname = null;
  }
}
