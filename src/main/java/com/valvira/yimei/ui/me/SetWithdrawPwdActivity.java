/*
 * Sets the withdrawal password for the signed-in account. The user requests a verification code
 * for the login name, types the new password twice plus the code, and submits. Requesting a code
 * starts a 120-second countdown: a Handler reposts a Runnable each second, and the Runnable reads
 * the shared endTimeChange and needWait fields; a failed code request clears needWait, which stops
 * it. The submit sends the code, the encrypted password and the mobile by PUT. On success it opens
 * the bank-card or withdraw screen, depending on the state passed through start, and then closes.
 */
package com.valvira.yimei.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.valvira.yimei.utils.StringUtils;
import com.valvira.yimei.utils.ToastUtil;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * 设置提现密码
 */

public class SetWithdrawPwdActivity extends BaseHeaderActivity implements TextWatcher, View.OnClickListener {

    @BindView(R.id.set_withdraw_pwd_input_pwd)
    EditText setWithdrawPwdInputPwd;
    @BindView(R.id.set_withdraw_pwd_re_input_pwd)
    EditText setWithdrawPwdReInputPwd;
    @BindView(R.id.set_withdraw_pwd_input_code)
    EditText setWithdrawPwdInputCode;
    @BindView(R.id.set_withdraw_pwd_get_code)
    TextView setWithdrawPwdGetCode;
    @BindView(R.id.set_withdraw_pwd_btn_commit)
    Button setWithdrawPwdBtnCommit;

    /**
     * Set when a code is requested; the countdown runnable does nothing while it is false, which
     * is how a failed request stops the countdown.
     */
    private boolean needWait = false;
    /**
     * Countdown end as a millisecond timestamp kept as a String and parsed on each tick; while it
     * is empty no countdown runs.
     */
    public String endTimeChange = "";
    /**
     * Amount handed on to WithdrawActivity when state is 2.
     */
    public double cash = 0;
    /**
     * Picks the next screen after success: 1 opens AddBankCardActivity, 2 opens WithdrawActivity,
     * any other value just closes. The default of 1 is overwritten in initView, where a missing
     * extra gives 0.
     */
    private int state = 1;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_set_withdraw_pwd;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    @Override
    protected void initView() {
        setHeaderTitle("设置提现密码");

        state = getIntent().getIntExtra("EXTRA_IS_FIRST_SET_CASH_PWD", 0);
        cash = getIntent().getDoubleExtra("EXTRA_CASH", 0);

        setWithdrawPwdInputPwd.addTextChangedListener(this);
        setWithdrawPwdReInputPwd.addTextChangedListener(this);
        setWithdrawPwdInputCode.addTextChangedListener(this);
        setWithdrawPwdGetCode.setOnClickListener(this);
        setWithdrawPwdBtnCommit.setOnClickListener(this);

        // Starts disabled; onTextChanged enables it only when all three fields hold text.
        setButtonEnable(false);

    }

    //判断按钮是否可用
    private void setButtonEnable(boolean isEnable) {
        if (isEnable) {
            setWithdrawPwdBtnCommit.setEnabled(true);
            setWithdrawPwdBtnCommit.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_login_button));
        } else {
            setWithdrawPwdBtnCommit.setEnabled(false);
            setWithdrawPwdBtnCommit.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_login_button_unenable));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // All three fields share this watcher, so every change re-checks all of them, not just the
        // field that changed.
        setButtonEnable(!TextUtils.isEmpty(setWithdrawPwdInputPwd.getText().toString())
                && !TextUtils.isEmpty(setWithdrawPwdReInputPwd.getText().toString())
                && !TextUtils.isEmpty(setWithdrawPwdInputCode.getText().toString()));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.set_withdraw_pwd_get_code://获取验证码
                // With no login name nothing happens, so no countdown starts without a number to
                // send to.
                if (StringUtils.isNotEmpty(App.getInstance().getUserInfo().getLoginName())) {
                    // Example: a tap at time T stores T + 120000. The first tick runs almost at
                    // once, when about 119999 ms remain, so the label shows 119s.
                    endTimeChange = "" + (System.currentTimeMillis() + 120000L);// 120秒倒计时
                    needWait = true;
                    // The countdown starts before the request so the code button is disabled at
                    // once, blocking repeated taps while the request is in flight.
                    doCountDown();

                    getPostCode(App.getInstance().getUserInfo().getLoginName());
                }
                break;
            case R.id.set_withdraw_pwd_btn_commit:
                // Only the login name is passed in; the typed password and code are read inside
                // doPostSubmit.
                doPostSubmit(App.getInstance().getUserInfo().getLoginName());
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     *
     * @param mobile 手机号码
     */
    private void getPostCode(String mobile) {
        HttpPost.doPostWithToken(this, U.URL_GET_SET_CASH_PWD_CODE
                , new MapHelper().params("mobile", mobile)
                        .param("pushId", App.getInstance().getPushId()).build()
                , new JsonCallback<BaseResponse>() {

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
                            // The next tick sees needWait false and does not repost, which stops
                            // the countdown. The label and button are reset here so the user can
                            // ask for a code again at once.
                            needWait = false;
                            setWithdrawPwdGetCode.setText("获取验证码");
                            setWithdrawPwdGetCode.setEnabled(true);
                            setWithdrawPwdGetCode.setTextColor(ContextCompat.getColor(SetWithdrawPwdActivity.this, R.color.theme_blue));
                            ToastUtil.showToastError(response.body().getMsg());
                        }
                    }
                });
    }

    /**
     * 获取验证码循环倒计时
     */
    private void doCountDown() {
        // The first tick is posted to run as soon as possible; after that each tick schedules the
        // next one itself.
        handler.post(runnable); // 开始Runnable
    }

    /**
     * Handler循环回调,模拟Timer定时器
     */
    private Handler handler = new Handler();
    /**
     * Each tick derives the remaining time from the stored end timestamp rather than counting
     * down, so late ticks do not drift. It reposts itself every 1000 ms until the end time passes,
     * then restores the clickable label and stops.
     */
    private Runnable runnable = new Runnable() {
        public void run() {
            if (needWait) {
                String endTime = endTimeChange;// 倒计时时间
                if (!TextUtils.isEmpty(endTime)) {
                    if (System.currentTimeMillis() < Long.parseLong(endTime)) {
                        long secondLeft = Long.parseLong(endTime) - System.currentTimeMillis();
                        setWithdrawPwdGetCode.setText("重试（" + secondLeft / 1000 + "s）");
                        setWithdrawPwdGetCode.setEnabled(false);
                        setWithdrawPwdGetCode.setTextColor(ContextCompat.getColor(SetWithdrawPwdActivity.this, R.color.colorDisable));
                        handler.postDelayed(this, 1000);
                    } else {
                        setWithdrawPwdGetCode.setText("获取验证码");
                        setWithdrawPwdGetCode.setEnabled(true);
                        setWithdrawPwdGetCode.setTextColor(ContextCompat.getColor(SetWithdrawPwdActivity.this, R.color.theme_blue));
                    }
                }
            }
        }
    };

    /**
     * isFirst becomes state and cash is passed through for the withdraw screen; the slide
     * animation is applied only when the caller is an AppCompatActivity.
     */
    public static void start(Context context, int isFirst, double cash) {
        Intent intent = new Intent(context, SetWithdrawPwdActivity.class);
        intent.putExtra("EXTRA_IS_FIRST_SET_CASH_PWD", isFirst);
        intent.putExtra("EXTRA_CASH", cash);
        context.startActivity(intent);
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).overridePendingTransition(
                    R.anim.move_right_in_activity, R.anim.move_left_out_activity);
        }
    }

    public static void start(Context context) {
        // With 0 for both, a successful submit just closes the screen without opening another.
        start(context, 0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending tick so the runnable does not touch views after the activity is
        // destroyed.
        handler.removeCallbacks(runnable);
    }

    //提交
    private void doPostSubmit(String mobile) {
        // The request is sent only when StringUtils.isNotEmpty(mobile) is true. Otherwise the
        // "账号数据异常" error is shown.
        if (StringUtils.isNotEmpty(mobile)) {
            // The two password fields must match exactly; otherwise an error is shown and nothing
            // is sent.
            if (StringUtils.firstNotEmpty(setWithdrawPwdInputPwd.getText().toString(), "")
                    .equals(StringUtils.firstNotEmpty(setWithdrawPwdReInputPwd.getText().toString(), ""))) {
                showLoading();
                HttpPost.doPutWithToken(this, U.URL_SET_CASH_PWD
                        , new MapHelper()
                                .params("code", StringUtils.firstNotEmpty(setWithdrawPwdInputCode.getText().toString(), "0"))
                                .param("newPassword", SecretUtils.encrypt(StringUtils.firstNotEmpty(setWithdrawPwdInputPwd.getText().toString(), "")))
                                .param("mobile", mobile).build()
                        , new JsonCallback<BaseResponse>() {
                            @Override
                            public void onSuccess(Response<BaseResponse> response) {
                                hideLoading();
                                if (response.body().status == 1) {
                                    ToastUtil.showToastSuccess("操作成功");
                                    // The follow-up screen is started before toFinish, so the user
                                    // lands on it when this screen closes.
                                    switch (state) {
                                        case 1:
                                            AddBankCardActivity.start(SetWithdrawPwdActivity.this, true);
                                            break;
                                        case 2:
                                            WithdrawActivity.start(SetWithdrawPwdActivity.this, cash);
                                            break;
                                        default:
                                            break;
                                    }
                                    toFinish();
                                } else {
                                    // On a server error the screen stays open with its input kept,
                                    // so the user can correct it and resubmit.
                                    ToastUtil.showToastError(response.body().getMsg());
                                }
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                hideLoading();
                            }
                        });
            } else {
                ToastUtil.showToastError("两次密码输入不一致");
            }
        } else {
            ToastUtil.showToastError("账号数据异常");
        }
    }
}
