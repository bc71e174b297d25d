/*
 * Pays either an order deposit or the fixed card fee, through Alipay or WeChat. getOnIntent builds
 * the PayMallBean request from the intent, and taps on the two rows set the pay type: 2 with
 * isOrderInfo true for Alipay, 1 with it false for WeChat, and WeChat is the default. Submit posts
 * the bean as JSON to one of two URLs chosen by isStart. For Alipay, the server's order string
 * goes to PayTask on a worker thread, and the result returns through mHandler on the main thread.
 * For WeChat, a PayReq goes through the IWXAPI, and a "9000" String posted on EventBus closes the
 * screen; the activity is registered on the bus from initView until onDestroy.
 */
package com.valvira.yimei.ui.mall;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.mall.bean.BuyPackByALBean;
import com.valvira.yimei.ui.mall.bean.BuyPackByWXBean;
import com.valvira.yimei.ui.mall.bean.PayMallBean;
import com.valvira.yimei.ui.mall.bean.PayMallSubmitBean;
import com.valvira.yimei.utils.GsonUtil;
import com.valvira.yimei.utils.SPUtils;
import com.valvira.yimei.utils.ToastUtil;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLinearLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商城支付
 */
public class PayMallActivity extends BaseHeaderActivity implements View.OnClickListener {

    @BindView(R.id.pay_mall_text)
    TextView payMallText;
    @BindView(R.id.pay_mall_online)
    TextView payMallOnline;
    @BindView(R.id.pay_mall_alipay)
    ImageView payMallAlipay;
    @BindView(R.id.pay_mall_li_alipay)
    AutoLinearLayout payMallLiAlipay;
    @BindView(R.id.pay_mall_wchatpay)
    ImageView payMallWchatpay;
    @BindView(R.id.pay_mall_li_wchatpay)
    AutoLinearLayout payMallLiWchatpay;
    @BindView(R.id.pay_mall_btn_submit)
    Button payMallBtnSubmit;
    /**
     * Created in initView; WXPay sends requests through it.
     */
    private IWXAPI api;
    /**
     * Request body for both pay paths; stays null unless the intent carries one of the two extras
     * read in getOnIntent.
     */
    private PayMallBean bean;
    /**
     * True only for the card purchase; picks the submit URL and how the Alipay result is handled.
     */
    boolean isStart;
    /**
     * Set from the server response before the pay thread starts, and read on that thread.
     */
    String orderInfo = "";
    /**
     * True after the Alipay row is tapped; the false default matches payType 1 set in getOnIntent.
     */
    boolean isOrderInfo = false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_pay_mall;
    }

    @Override
    protected void initView() {
        // Set before getOnIntent so that the card purchase case can replace this title.
        setHeaderTitle("支付订单预约金");
        getOnIntent();
        // Registering lets getEventBus receive "9000" posts; onDestroy undoes it.
        EventBus.getDefault().register(this);

        payMallLiAlipay.setOnClickListener(this);
        payMallLiWchatpay.setOnClickListener(this);
        payMallBtnSubmit.setOnClickListener(this);

        // The same app id string is used to create the API handle and to register the app.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_mall_li_alipay:
                // Resets both icons first so that only the tapped method shows as selected.
                initState();
                payMallAlipay.setImageResource(R.mipmap.btn_mine_sel_selected);
                // Pay type 2 marks Alipay in the request, and 1 marks WeChat.
                bean.setPayType(2);
                isOrderInfo = true;
                break;
            case R.id.pay_mall_li_wchatpay:
                initState();
                payMallWchatpay.setImageResource(R.mipmap.btn_mine_sel_selected);
                bean.setPayType(1);
                isOrderInfo = false;
                break;
            case R.id.pay_mall_btn_submit:
                // The loading indicator is hidden again in each request's onSuccess or onError.
                showLoading();
                // The card purchase posts to URL_FLOWER_PAY and an order deposit to URL_OrderPay;
                // the pay method decides the expected response type.
                if (isStart) {
                    if (isOrderInfo) {
                        //支付宝订购
                        toBuyPackByAL(U.URL_FLOWER_PAY);
                    } else {
                        //微信订购商品
                        toBuyPackByWX(U.URL_FLOWER_PAY);
                    }
                } else {
                    if (isOrderInfo) {
                        //支付宝订购
                        toBuyPackByAL(U.URL_OrderPay);
                    } else {
                        //微信订购商品
                        toBuyPackByWX(U.URL_OrderPay);
                    }
                }

                break;
        }
    }

    /**
     * pay blocks until the Alipay flow returns, so it runs off the main thread and hands the raw
     * result string to mHandler.
     */
    Runnable payRunnable = new Runnable() {
        @Override
        public void run() {
            PayTask alipay = new PayTask(PayMallActivity.this);
            String result = alipay.pay(orderInfo, true);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    };
    /**
     * Created during construction on the main thread, so handleMessage runs there and may finish
     * the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // Takes the four characters at indexes 14 to 17 of the result string as the status
            // code compared below.
            String resultStatus = msg.obj.toString().substring(14, 18);

            // In the card case only success is acted on; any other status leaves the screen open
            // with no message.
            if (isStart) {
                // 判断resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // Announces success on the bus before closing, with the transition animation
                    // turned off.
                    EventBus.getDefault().post("9000");
                    finish();
                    overridePendingTransition(0, 0);
                }
            } else {
                // 判断resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // For an order deposit, success opens the result screen with 0 and failure
                    // opens it with -2; both then close this screen.
                    PaySuccessActivity.start(PayMallActivity.this, 0);
                    finish();
                    overridePendingTransition(0, 0);
                } else {
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    ToastUtil.showToastError("支付失败");
                    PaySuccessActivity.start(PayMallActivity.this,-2);
                    finish();
                    overridePendingTransition(0, 0);
                }
            }
        }
    };

    private void toBuyPackByAL(String URL) {
        HttpPost.doPostWithToken(this, URL, GsonUtil.beanToJson(bean), new JsonCallback<BaseResponse<BuyPackByALBean>>() {
            @Override
            public void onSuccess(Response<BaseResponse<BuyPackByALBean>> response) {
                hideLoading();
                // Payment starts only when status is 1 and data is present; otherwise the server's
                // message is shown.
                if (response.body().status == 1) {
                    if (response.body().data != null) {
                        orderInfo = response.body().data.getOrderString();
                        // Each successful submit starts a new thread running the shared
                        // payRunnable.
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else {
                        ToastUtil.showToastError(response.body().getMsg());
                    }
                } else {
                    ToastUtil.showToastError(response.body().getMsg());
                }
            }

            @Override
            public void onError(Response response) {
                hideLoading();
                super.onError(response);
            }
        });
    }

    private void toBuyPackByWX(String URL) {
        HttpPost.doPostWithToken(this, URL, GsonUtil.beanToJson(bean), new JsonCallback<BaseResponse<BuyPackByWXBean>>() {
            @Override
            public void onSuccess(Response<BaseResponse<BuyPackByWXBean>> response) {
                hideLoading();
                if (response.body().status == 1) {
                    if (response.body().data != null) {
                        // The server's signed fields are handed to WXPay.
                        WXPay(response.body().data);
                    } else {
                        ToastUtil.showToastError(response.body().getMsg());
                    }
                } else {
                    ToastUtil.showToastError(response.body().getMsg());
                }
            }

            @Override
            public void onError(Response response) {
                hideLoading();
                super.onError(response);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(String value) {
        if (value.equals("9000")) {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    /**
     * The parameter shadows the bean field, so the fields are copied from the server response. The
     * numeric timestamp is turned into a string by concatenation, and any exception becomes an
     * error toast.
     */
    public void WXPay(BuyPackByWXBean bean) {
        try {
            PayReq request = new PayReq();
            request.appId = bean.getAppid();
            request.partnerId = bean.getPartnerid();
            request.prepayId = bean.getPrepayid();
            request.nonceStr = bean.getNoncestr();
            request.timeStamp = bean.getTimestamp() + "";
            request.packageValue = bean.getPackageX();
            request.sign = bean.getSign();
            request.extData = "app data";
            api.sendReq(request);
        } catch (Exception e) {
            ToastUtil.showToastError("异常：" + e.getMessage());
        }
    }

    private void getOnIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            //定金购买
            PayMallSubmitBean beanTwo = (PayMallSubmitBean) intent.getSerializableExtra("PayMallActivityArray");
            // The deposit extra takes priority; when it is present isStart stays false.
            if (beanTwo != null) {
                bean = new PayMallBean();
                bean.setPayType(1);
                bean.setActualPay(beanTwo.getOrderCount());
                bean.setGoodsServiceNo(beanTwo.getGoodServiceNo());
                bean.setOrderNo(beanTwo.getOrderNo());
                // Shows the order amount taken from the submitted order.
                payMallOnline.setText("" + bean.getActualPay());

            } else {
                //开通花花
                isStart = intent.getBooleanExtra("PayMallActivityStart", false);
                // The card purchase uses a fixed price label and hides the description text.
                if (isStart) {
                    bean = new PayMallBean();
                    bean.setPayType(1);
                    setHeaderTitle("开通花花卡");
                    payMallOnline.setText("¥399");
                    payMallText.setVisibility(View.GONE);
                }
            }
        }
        // Runs on every open, so a false isStart overwrites an earlier true value.
        SPUtils.putBoolean("isStartPay", isStart);
    }

    private void initState() {
        payMallAlipay.setImageResource(R.mipmap.btn_mine_sel);
        payMallWchatpay.setImageResource(R.mipmap.btn_mine_sel);
    }

    /**
     * The extra keys here must match the ones read in getOnIntent; the other start overload fills
     * the card-purchase key instead.
     */
    public static void start(AppCompatActivity context, PayMallSubmitBean beans) {
        Intent intent = new Intent(context, PayMallActivity.class);
        intent.putExtra("PayMallActivityArray", beans);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }

    public static void start(AppCompatActivity context, boolean isStart) {
        Intent intent = new Intent(context, PayMallActivity.class);

        intent.putExtra("PayMallActivityStart", isStart);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the registration made in initView so no further bus events reach this activity.
        EventBus.getDefault().unregister(this);
    }
}
