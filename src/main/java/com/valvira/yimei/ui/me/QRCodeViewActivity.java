/*
 * Scans a QR code with the camera preview and redeems it through the server, in one of two modes
 * chosen by the launching intent. In order mode, started with an order id and a customer id, the
 * scanned text becomes an order code that is sent with those ids in a PUT. In the other mode the
 * scanned text must be JSON whose module field picks either an order PUT or a GET to one of two
 * ticket endpoints. getOnIntent runs first in initView because the recognition callback reads the
 * mode flag and ids it stores. Each successful reply shows the server message in a toast and
 * closes the screen.
 */
package com.valvira.yimei.ui.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.zxing.Result;
import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.mall.MallAgentOrderDetailsActivity;
import com.valvira.yimei.utils.ToastUtil;
import com.lzy.okgo.model.Response;
import com.zhangke.qrcodeview.QRCodeView;

import org.json.JSONException;
import org.json.JSONObject;

public class QRCodeViewActivity extends BaseActivity {

	@BindView(R.id.qr_code_view)
	QRCodeView	qrCodeView;
	@BindView(R.id.qr_code_flash)
	TextView	qrCodeFlash;
	@BindView(R.id.qr_code_input)
	TextView	qrCodeInput;
	@BindView(R.id.qr_code_close)
	ImageView	qrCodeClose;

	/**
	 * Set from the intent, and -1 when the extra is absent; sent as text in the order-mode PUT and
	 * passed on to the order details screen.
	 */
	private int orderId;
	private int customerId;
	/**
	 * Holds the raw scanned text at first; in order mode it is then replaced by the JSON value
	 * field or by the stripped text.
	 */
	private String qr_content;
	/**
	 * True when started through the overloads that take no ids; it hides the flash and
	 * manual-input controls and makes the callback parse the module JSON.
	 */
	private boolean isTempleQrCode = false;
	/**
	 * Scanned text with every prefix ending in a fullwidth colon removed; used as the order code
	 * when the scan is not JSON with a value field.
	 */
	private String templeCode = "";

	@Override
	protected int getLayoutId() {
		return R.layout.activity_noheader;
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.activity_qr_code_view;
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	@Override
	protected void initView() {
		getOnIntent();
		if (isTempleQrCode) {
			qrCodeFlash.setVisibility(View.GONE);
			qrCodeInput.setVisibility(View.GONE);
		}
		qrCodeView.setOnQRCodeListener(new QRCodeView.OnQRCodeRecognitionListener() {
			@Override
			public void onQRCodeRecognition(Result result) {
				// The lazy group strips text up to each fullwidth colon in turn, so "a：b：123"
				// gives "123", and text with no such colon is kept whole.
				templeCode = result.getText().replaceAll("(.*?)：", "");
				qr_content = result.getText();
				// The preview is stopped before any request, so the camera is idle while the
				// server call runs.
				qrCodeView.stopPreview();
				if (isTempleQrCode) {
					initQrCode(qr_content);
				} else {
					// Order mode accepts JSON with a value field, so {"value":"X1"} gives X1; if
					// parsing or the lookup fails it falls back to templeCode.
					try {
						JSONObject jsonObject = new JSONObject(qr_content);
						qr_content = jsonObject.getString("value");
					} catch (Exception e) {
						e.printStackTrace();
						qr_content = templeCode;
					}
					toPutProxyOrdersUsed();
				}
			}
		});
		qrCodeFlash.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				qrCodeView.lightOn();
				// The icon and label follow isOpen as read after lightOn, so they show the torch
				// state that the tap left behind.
				if (qrCodeView.isOpen()) {
					Drawable drawable = getResources().getDrawable(R.drawable.icon_led_open);
					// setCompoundDrawables draws nothing for a drawable with empty bounds, so the
					// bounds are set to its minimum size first.
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					qrCodeFlash.setCompoundDrawables(null, drawable, null, null);
					qrCodeFlash.setText("轻点关闭");
				} else {
					Drawable drawable = getResources().getDrawable(R.drawable.icon_led_close);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					qrCodeFlash.setCompoundDrawables(null, drawable, null, null);
					qrCodeFlash.setText("轻点照亮");
				}
			}
		});
		qrCodeInput.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Hands the same order and customer ids to the manual entry screen, then finishes
				// so that back does not return to the scanner.
				QRCodeInputActivity.start(QRCodeViewActivity.this, orderId, customerId);
				finish();
			}
		});
		qrCodeClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				toFinish();
			}
		});
	}

	/**
	 * Reads customerId and value before looking at module, so a code that lacks either field ends
	 * the screen through the JSONException branch even when the module is unknown. An unrecognised
	 * module sends no request and leaves the screen open.
	 */
	private void initQrCode(String qrCode) {
		try {
			JSONObject jsonObject = new JSONObject(qrCode);
			String customerId = jsonObject.getString("customerId");
			String value = jsonObject.getString("value");
			switch (jsonObject.getString("module")) {
				case "order":
					// Order codes also need a serviceId field, which is sent as the order id.
					toPutProxyOrdersUsed(jsonObject.getString("serviceId"), jsonObject.getString("value"), customerId);
					break;
				case "vipProject":
					toUseVipTicket(value, customerId);
					break;
				case "ticketProject":
					toUseCardTicket(value, customerId);
					break;
				default:
			}
		} catch (JSONException e) {
			e.printStackTrace();
			finish();
		}
	}

	/**
	 * Both ids arrive as strings and are parsed with Integer.parseInt only after status 1, so they
	 * must be decimal integers for the details screen to open.
	 */
	private void toPutProxyOrdersUsed(String orderId, String qr, String customerId) {
		MapHelper params = new MapHelper().params("orderId", "" + orderId)
				.param("orderCode", qr)
				.param("customerId", "" + customerId);
		HttpPost.doPutWithToken(this, U.URL_USED, params.build(), new JsonCallback<BaseResponse>() {
			@Override
			public void onSuccess(Response<BaseResponse> response) {
				if (response.body().status == 1) {
					ToastUtil.showToastSuccess(response.body().getMsg());
					MallAgentOrderDetailsActivity.start(QRCodeViewActivity.this, Integer.parseInt(orderId), Integer.parseInt(customerId));
					QRCodeViewActivity.this.toFinish();
				} else {
					ToastUtil.showToastError(response.body().getMsg());
					QRCodeViewActivity.this.toFinish();
				}
			}

			@Override
			public void onError(Response<BaseResponse> response) {
				super.onError(response);
				QRCodeViewActivity.this.toFinish();
			}
		});
	}

	/**
	 * Uses the intent ids and the order code prepared in the recognition callback. Status 1 opens
	 * the order details, any other status shows the server message, and both paths close this
	 * screen.
	 */
	private void toPutProxyOrdersUsed() {
		MapHelper params = new MapHelper().params("orderId", "" + orderId)
				.param("orderCode", qr_content)
				.param("customerId", "" + customerId);
		HttpPost.doPutWithToken(this, U.URL_USED, params.build(), new JsonCallback<BaseResponse>() {
			@Override
			public void onSuccess(Response<BaseResponse> response) {
				if (response.body().status == 1) {
					ToastUtil.showToastSuccess(response.body().getMsg());
					MallAgentOrderDetailsActivity.start(QRCodeViewActivity.this, orderId, customerId);
					QRCodeViewActivity.this.toFinish();
				} else {
					ToastUtil.showToastError(response.body().getMsg());
					QRCodeViewActivity.this.toFinish();
				}
			}

			@Override
			public void onError(Response<BaseResponse> response) {
				super.onError(response);
				QRCodeViewActivity.this.toFinish();
			}
		});
	}

	/**
	 * Redeems a goods code for the given customer through doGetWithTokenCache. The server message
	 * is shown whatever the status, and the screen then closes.
	 */
	private void toUseVipTicket(String goodsCode, String customerId) {
		MapHelper params = new MapHelper().params("goodsCode", goodsCode)
				.param("customerId", customerId);
		HttpPost.doGetWithTokenCache(this, U.URL_FLOWER_MY_GOODS_USE, params.build(), new JsonCallback<BaseResponse>() {
			@Override
			public void onSuccess(Response<BaseResponse> response) {
				if (response.body().status == 1) {
					ToastUtil.showToastSuccess(response.body().getMsg());
					QRCodeViewActivity.this.toFinish();
				} else {
					ToastUtil.showToastError(response.body().getMsg());
					QRCodeViewActivity.this.toFinish();
				}
			}
		});
	}

	/**
	 * Same flow as toUseVipTicket, but against the card ticket endpoint.
	 */
	private void toUseCardTicket(String goodsCode, String customerId) {
		MapHelper params = new MapHelper().params("goodsCode", goodsCode)
				.param("customerId", customerId);
		HttpPost.doGetWithTokenCache(this, U.URL_CARD_TICKET_USED, params.build(), new JsonCallback<BaseResponse>() {
			@Override
			public void onSuccess(Response<BaseResponse> response) {
				if (response.body().status == 1) {
					ToastUtil.showToastSuccess(response.body().getMsg());
					QRCodeViewActivity.this.toFinish();
				} else {
					ToastUtil.showToastError(response.body().getMsg());
					QRCodeViewActivity.this.toFinish();
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The preview runs only while the activity is in the foreground; onPause stops it before
		// the superclass pauses.
		qrCodeView.startPreview();
	}

	@Override
	protected void onPause() {
		qrCodeView.stopPreview();
		super.onPause();
	}

	/**
	 * Missing extras leave both ids at -1. Order mode needs an order id, so without one it shows
	 * an error and finishes; the other mode needs no ids.
	 */
	private void getOnIntent() {
		Intent intent = getIntent();
		if (intent != null) {
			orderId = intent.getIntExtra("QRCodeViewActivityOrderId", -1);
			customerId = intent.getIntExtra("QRCodeViewActivityCustomerId", -1);
			isTempleQrCode = intent.getBooleanExtra("EXTRA_DATA_IS_TEMPLE_QR_CODE", false);
			if (orderId == -1 && !isTempleQrCode) {
				ToastUtil.showToastError("数据有误，请刷新重试");
				toFinish();
			}
		}
	}

	/**
	 * 跳转
	 */
	public static void start(AppCompatActivity activity, int id, int customerId) {
		// Order mode: these extras carry the ids that getOnIntent reads back.
		Intent intent = new Intent(activity, QRCodeViewActivity.class);
		intent.putExtra("QRCodeViewActivityOrderId", id);
		intent.putExtra("QRCodeViewActivityCustomerId", customerId);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
	}

	public static void start(AppCompatActivity activity) {
		// Selects module-parsing mode; no ids are passed, so both stay -1.
		Intent intent = new Intent(activity, QRCodeViewActivity.class);
		intent.putExtra("EXTRA_DATA_IS_TEMPLE_QR_CODE", true);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
	}

	public static void start(Context context) {
		// Context variant of the overload above, without the slide transition, since
		// overridePendingTransition belongs to Activity.
		Intent intent = new Intent(context, QRCodeViewActivity.class);
		intent.putExtra("EXTRA_DATA_IS_TEMPLE_QR_CODE", true);
		context.startActivity(intent);
	}
}
