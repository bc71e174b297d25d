/*
 * Binds the four views of QRCodeViewActivity by id and releases them again. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any root it is
 * given.
 */
package com.valvira.yimei.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.zhangke.qrcodeview.QRCodeView;

public class QRCodeViewActivity_ViewBinding implements Unbinder {

	private QRCodeViewActivity	target;

	@UiThread
	public QRCodeViewActivity_ViewBinding(QRCodeViewActivity target) {
		// The decor view is the root of the whole window hierarchy, so every view in the
		// activity's layout can be found from it.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public QRCodeViewActivity_ViewBinding(QRCodeViewActivity target, View source) {
		this.target = target;

		// Each lookup throws if the id is absent or the view has another type, so a layout missing
		// one of these ids fails at bind time.
		target.qrCodeView = Utils.findRequiredViewAsType(source, R.id.qr_code_view, "field 'qrCodeView'", QRCodeView.class);
		target.qrCodeFlash = Utils.findRequiredViewAsType(source, R.id.qr_code_flash, "field 'qrCodeFlash'", TextView.class);
		target.qrCodeInput = Utils.findRequiredViewAsType(source, R.id.qr_code_input, "field 'qrCodeInput'", TextView.class);
		target.qrCodeClose = Utils.findRequiredViewAsType(source, R.id.qr_code_close, "field 'qrCodeClose'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		QRCodeViewActivity target = this.target;
		// A second unbind throws, because target is cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.qrCodeView = null;
		target.qrCodeFlash = null;
		target.qrCodeInput = null;
		target.qrCodeClose = null;
	}
}
