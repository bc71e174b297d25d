/*
 * Changes the account's login phone number using an SMS code. initView shows the current login
 * name, sizes the hints, makes the activity the text watcher and click listener, disables submit
 * and posts the countdown runnable. Tapping the code label with a valid phone sets an end time two
 * minutes ahead, starts the countdown and requests a code. A failed request clears needWait and
 * re-enables the label. Submit sends loginName and code in a PUT with token and closes on status
 * 1. onDestroy removes the runnable from the handler.
 */
package com.valvira.yimei.ui.me;

import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.valvira.yimei.R;
import com.valvira.yimei.app.App;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.utils.SecretUtils;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.utils.UiUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public class ModifyPhoneActivity extends BaseHeaderActivity implements TextWatcher, View.OnClickListener {

    @BindView(R.id.phone_tv_phone)
    TextView phoneTvPhone;
    @BindView(R.id.phone_edit_phone)
    EditText phoneEditPhone;
    @BindView(R.id.phone_tv_code)
    TextView phoneTvCode;
    @BindView(R.id.phone_edit_code)
    EditText phoneEditCode;
    @BindView(R.id.phone_btn_submit)
    Button phoneBtnSubmit;

    /**
     * needWait gates the runnable: while it is false, run does nothing and does not reschedule
     * itself.
     */
    private boolean needWait = false; //需要等待的标志
    /**
     * 结束时间
     */
    public String endTimeChange = "";
    /**
     * 定时器，用于获取验证码倒计时显示
     */
    private Handler handler = new Handler();
    /**
     * Each tick redraws the label until endTimeChange passes and then restores it. It reschedules
     * itself only while time remains, so the loop ends by itself.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (needWait) {
                String timeString = endTimeChange;
                if (TextUtils.isEmpty(timeString)) {
                    return;
                }
                if (System.currentTimeMillis() < Long.parseLong(timeString)) {
                    // The value is the remaining time in milliseconds. Integer division by 1000
                    // truncates, so 120000 ms shows 120s and 1999 ms shows 1s.
                    long minutes = Long.parseLong(timeString) - System.currentTimeMillis();
                    phoneTvCode.setText("重试（" + minutes / 1000 + "s）");
                    phoneTvCode.setEnabled(false);
                    phoneTvCode.setTextColor(ContextCompat.getColor(ModifyPhoneActivity.this, R.color.colorDisable));
                    // The next tick is posted one second later on the same handler, so the label
                    // counts down once per second.
                    handler.postDelayed(this, 1000);

                } else {
                    phoneTvCode.setText("获取验证码");
                    phoneTvCode.setEnabled(true);
                    phoneTvCode.setTextColor(ContextCompat.getColor(ModifyPhoneActivity.this, R.color.theme_blue));
                }
            }
        }
    };

    @Override
    protected void initView() {
        setHeaderTitle("修改手机号");

        phoneTvPhone.setText(App.getInstance().getUserInfo().getLoginName());

        // 新建一个可以添加属性的文本对象
        SpannableString ss = new SpannableString(UiUtils.getString(R.string.hint_input_phone));//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16, true);//设置字体大小 true表示单位是sp
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        phoneEditPhone.setHint(new SpannedString(ss));
        phoneEditPhone.addTextChangedListener(this);

        // 新建一个可以添加属性的文本对象
        SpannableString ssCode = new SpannableString(UiUtils.getString(R.string.hint_input_code));//定义hint的值
        AbsoluteSizeSpan assCode = new AbsoluteSizeSpan(16, true);//设置字体大小 true表示单位是sp
        ssCode.setSpan(assCode, 0, ssCode.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        phoneEditCode.setHint(new SpannableString(ssCode));
        phoneEditCode.addTextChangedListener(this);

        phoneBtnSubmit.setOnClickListener(this);
        phoneTvCode.setOnClickListener(this);

        setButtonEnable(false);

        // 判断是否需要使验证码按钮不可点
        if (!TextUtils.isEmpty(endTimeChange) && System.currentTimeMillis() < Long.parseLong(endTimeChange)) {
            needWait = true;
            long minutes = Long.parseLong(endTimeChange) - System.currentTimeMillis();
            phoneTvCode.setText("重试（" + minutes / 1000 + "s）");
            phoneTvCode.setEnabled(false);
            phoneTvCode.setTextColor(ContextCompat.getColor(ModifyPhoneActivity.this, R.color.colorDisable));
        }
        // With needWait false the posted runnable returns at once, so this call has no visible
        // effect when no countdown is pending.
        doCountDown();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.phone_tv_code:
                // 判断手机号是否位正确
                if (SecretUtils.isPhone(getPhone())) {
                    // 2 * 60 * 1000 = 120000 ms, so the countdown ends two minutes after the tap;
                    // the time is stored as a string for the runnable to parse.
                    endTimeChange = (System.currentTimeMillis() + 2 * 60 * 1000) + "";//获取结束时间
                    needWait = true;
                    // The countdown starts before the request, so the label is disabled while the
                    // request is pending; the failure handlers below undo this.
                    doCountDown();
                    getPostCode();
                }
                break;

            case R.id.phone_btn_submit:
                doPostSubmit();
                break;

            default:
                break;
        }

    }

    /**
     * 定时器倒计时
     */
    private void doCountDown() {
        handler.post(runnable);
    }

    /**
     * 获取验证码
     */
    private void getPostCode() {
        // The request carries the typed mobile number and the app's pushId.
        HttpPost.doPostWithToken(this, U.URL_CHANG_CODE, new MapHelper().params("mobile", getPhone())
                .param("pushId", App.getInstance().getPushId())
                .build(), new JsonCallback<BaseResponse>() {
            @Override
            public void onStart(Request<BaseResponse, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }

            @Override
            public void onSuccess(Response<BaseResponse> response) {

                if (response.body().status == 1) {
                    ToastUtil.showToastSuccess("已获取验证码，请注意查收");
                } else {
                    // Clearing needWait makes the next tick return without touching the label, so
                    // this reset is not overwritten by the countdown.
                    needWait = false;
                    phoneTvCode.setText("获取验证码");
                    phoneTvCode.setEnabled(true);
                    phoneTvCode.setTextColor(ContextCompat.getColor(ModifyPhoneActivity.this, R.color.theme_blue));
                    ToastUtil.showToastError(response.body().getMsg());
                }
            }

            @Override
            public void onError(Response response) {
                // This is the same reset as a non-1 status, applied to request failures, and it
                // shows the exception's message.
                needWait = false;
                phoneTvCode.setText("获取验证码");
                phoneTvCode.setEnabled(true);
                phoneTvCode.setTextColor(ContextCompat.getColor(ModifyPhoneActivity.this, R.color.theme_blue));
                ToastUtil.showToastError(response.getException().getMessage());
            }
        });
    }

    private void doPostSubmit() {
        // Submit does not look at the countdown. It relies on the button being enabled only when
        // both phone and code have text.
        HttpPost.doPutWithToken(this, U.URL_loginName, new MapHelper().params("loginName", getPhone())
                .param("code", getCode())
                .build(), new JsonCallback<BaseResponse>() {
            @Override
            public void onStart(Request<BaseResponse, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(Response<BaseResponse> response) {
                // Only status 1 closes the screen; otherwise the typed values stay and the server
                // message is shown.
                if (response.body().status == 1) {
                    ToastUtil.showToastSuccess("手机号已修改成功");
                    toFinish();
                } else {
                    ToastUtil.showToastError(response.body().getMsg());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // This closes the loading opened in onStart, whatever the outcome.
                hideLoading();
            }
        });
    }

    /**
     * 设置提交按钮是否可提交
     *
     * @param enable 是否可提交
     */
    private void setButtonEnable(boolean enable) {
        if (enable) {
            phoneBtnSubmit.setEnabled(true);
            phoneBtnSubmit.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_login_button));
        } else {
            phoneBtnSubmit.setEnabled(false);
            phoneBtnSubmit.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_login_button_unenable));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: a filled phone with an empty code keeps submit disabled, and typing any
        // non-space character into the code enables it.
        setButtonEnable(!TextUtils.isEmpty(getPhone()) && !TextUtils.isEmpty(getCode()));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 防止内存泄漏
        handler.removeCallbacks(runnable);

    }

    private String getPhone() {
        // The number is trimmed, so validation and both requests use it without surrounding
        // spaces.
        return phoneEditPhone.getText().toString().trim();
    }

    private String getCode() {
        return phoneEditCode.getText().toString().trim();
    }

    /**
     * 布局ID
     */
    @Override
    public int getContentLayoutId() {
        return R.layout.activity_modifyphone;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }
}
