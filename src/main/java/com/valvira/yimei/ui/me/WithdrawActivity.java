/*
 * Shows a withdrawal form where the user enters an amount, a payment password and an SMS code,
 * requests that code, and submits the withdrawal. start passes the withdrawable balance through
 * the intent, and initView reads it and adds one TextWatcher to all three inputs, so the submit
 * button is enabled only when each input is filled. Tapping the code button stores a deadline two
 * minutes ahead in endTimeChange and sets needWait. Those two fields drive a Handler loop that
 * relabels the button every second until the deadline passes. Submission checks the amount against
 * the balance before posting, with the password encrypted.
 */
package com.valvira.yimei.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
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
import com.valvira.yimei.utils.StringUtils;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.utils.UiUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public class WithdrawActivity extends BaseHeaderActivity implements TextWatcher,View.OnClickListener {

    @BindView(R.id.withdraw_label_money)
    TextView withdrawLabelMoney;
    @BindView(R.id.withdraw_input_money)
    EditText withdrawInputMoney;
    @BindView(R.id.withdraw_input_password)
    EditText withdrawInputPassword;
    @BindView(R.id.withdraw_input_code)
    EditText withdrawInputCode;
    @BindView(R.id.withdraw_get_code)
    TextView withdrawGetCode;
    @BindView(R.id.withdraw_btn_commit)
    Button withdrawBtnCommit;

    /**
     * Set once from the intent in initView; doPostSubmit compares the typed amount against it.
     */
    private double cashMoney = 0;//可提现金额

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initView() {
        setHeaderTitle("提现");

        // The key must match the one written by start. A missing extra gives 0, so any positive
        // amount is later rejected.
        cashMoney = getIntent().getDoubleExtra("EXTRA_CASH_MONEY", 0d);

        withdrawLabelMoney.setText("可提现金额：¥" + cashMoney);
        //输入金额
        SpannableString ss = new SpannableString(UiUtils.getString(R.string.hint_input_withdraw_money));
        // 16 with dip=true sizes the hint in density-independent pixels; the span covers the whole
        // hint text.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        withdrawInputMoney.setHint(new SpannedString(ss));
        // The same watcher is added to all three inputs, so editing any of them re-evaluates the
        // submit button.
        withdrawInputMoney.addTextChangedListener(this);
        //输入密码
        SpannableString ss1 = new SpannableString(UiUtils.getString(R.string.hint_input_withdraw_password));
        AbsoluteSizeSpan ass1 = new AbsoluteSizeSpan(16, true);
        ss1.setSpan(ass1, 0, ss1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        withdrawInputPassword.setHint(new SpannedString(ss1));
        withdrawInputPassword.addTextChangedListener(this);
        //输入验证码
        SpannableString ss2 = new SpannableString(UiUtils.getString(R.string.hint_input_code));
        AbsoluteSizeSpan ass2 = new AbsoluteSizeSpan(16, true);
        ss2.setSpan(ass2, 0, ss2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        withdrawInputCode.setHint(new SpannedString(ss2));
        withdrawInputCode.addTextChangedListener(this);

        // Starts disabled until onTextChanged sees all three inputs filled.
        setButtonEnable(false);

        // If endTimeChange already holds a future deadline in epoch milliseconds, the code button
        // opens in its waiting state. Otherwise needWait stays false and the runnable posted below
        // does nothing.
        if (!TextUtils.isEmpty(endTimeChange)) {
            long endTime = Long.parseLong(endTimeChange);
            long current = System.currentTimeMillis();
            if (current < endTime){
                needWait = true;
                long late = Long.parseLong(endTimeChange) - System.currentTimeMillis();
                // Integer division truncates: with 74,700 ms left, the label reads 74s.
                withdrawGetCode.setText("重试（" + late / 1000 + "s）");
                withdrawGetCode.setEnabled(false);
                withdrawGetCode.setTextColor(ContextCompat.getColor(this, R.color.colorDisable));
            }
        }

        doCountDown();

        withdrawGetCode.setOnClickListener(this);
        withdrawBtnCommit.setOnClickListener(this);
    }

    private void setButtonEnable(boolean isEnable){
        if (isEnable){
            withdrawBtnCommit.setEnabled(true);
            withdrawBtnCommit.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_login_button));
        }else {
            withdrawBtnCommit.setEnabled(false);
            withdrawBtnCommit.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_login_button_unenable));
        }
    }

    //验证码，2分钟后才可以重新获取
    private boolean needWait = false;
    /**
     * Holds epoch milliseconds as a decimal string, or stays empty when no code has been
     * requested; each check parses it with Long.parseLong.
     */
    public String endTimeChange = "";
    /**
     * Bound to the looper of the thread that creates the activity, so posted runnables run there
     * and can update views.
     */
    private Handler handler = new Handler();

    private void doCountDown(){
        handler.post(runnable);
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // When needWait is false or no deadline is set, the run ends without reposting. This
            // is how a failed code request stops the loop.
            if (needWait && !TextUtils.isEmpty(endTimeChange)){
                long endTime = Long.parseLong(endTimeChange);
                long current = System.currentTimeMillis();
                if (current < endTime){
                    long late = Long.parseLong(endTimeChange) - System.currentTimeMillis();
                    withdrawGetCode.setText("重试（" + late / 1000 + "s）");
                    withdrawGetCode.setEnabled(false);
                    withdrawGetCode.setTextColor(ContextCompat.getColor(WithdrawActivity.this, R.color.colorDisable));
                    // Reposting every 1000 ms makes the label tick once a second. It starts near
                    // 120s after a request and counts down until the else branch restores the
                    // button.
                    handler.postDelayed(this, 1000);
                }else {
                    withdrawGetCode.setText("获取验证码");
                    withdrawGetCode.setEnabled(true);
                    withdrawGetCode.setTextColor(ContextCompat.getColor(WithdrawActivity.this, R.color.theme_blue));
                }
            }
        }
    };

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The amount is checked against the balance only later, in doPostSubmit; here only
        // emptiness matters.
        boolean isEnable = !TextUtils.isEmpty(withdrawInputMoney.getText().toString())
                && !TextUtils.isEmpty(withdrawInputCode.getText().toString())
                && !TextUtils.isEmpty(withdrawInputPassword.getText().toString());
        setButtonEnable(isEnable);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.withdraw_get_code:
                // Without a login name no deadline is set and no request is sent, so the button
                // stays active.
                if (StringUtils.isNotEmpty(App.getInstance().getUserInfo().getLoginName())){
                    // The deadline is set and the countdown started before the request is sent,
                    // which disables the button while the request is pending. 120000 ms is the
                    // two-minute wait.
                    endTimeChange = (System.currentTimeMillis() + 120000) + "";
                    needWait = true;
                    doCountDown();
                    getPostCode(App.getInstance().getUserInfo().getLoginName());
                }
                break;
            case R.id.withdraw_btn_commit:
                doPostSubmit(App.getInstance().getUserInfo().getLoginName());
                break;
        }
    }

    /**
     * phone验证码接口
     */
    private void getPostCode(String phone){
        JsonCallback<BaseResponse> callBack = new JsonCallback<BaseResponse>() {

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
                // Status 1 means the code was sent. Any other status clears needWait and restores
                // the button at once, so the user can retry without waiting two minutes.
                if (response.body().status == 1){
                    ToastUtil.showToastSuccess("已获取验证码，请注意查收");
                }else {
                    needWait = false;
                    withdrawGetCode.setText("获取验证码");
                    withdrawGetCode.setEnabled(true);
                    withdrawGetCode.setTextColor(ContextCompat.getColor(WithdrawActivity.this, R.color.theme_blue));
                    ToastUtil.showToastError(response.body().getMsg());
                }
            }
        };

        HttpPost.doPostWithToken(this, U.URL_GET_WITHDRAW_CODE,
                new MapHelper().params("mobile", phone)
                        .param("pushId", App.getInstance().getPushId())
                        .build()
            , callBack);
    }

    /**
     * Opens this screen with the withdrawable balance. The slide transition is applied only when
     * context is an AppCompatActivity, because overridePendingTransition belongs to activities.
     */
    public static void start(Context context, double cashMoney){
        Intent intent = new Intent(context, WithdrawActivity.class);
        intent.putExtra("EXTRA_CASH_MONEY", cashMoney);
        context.startActivity(intent);
        if (context instanceof AppCompatActivity){
            ((AppCompatActivity)context).overridePendingTransition(R.anim.move_right_in_activity,
                    R.anim.move_left_out_activity);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending callbacks stops the countdown from touching views after the activity is
        // destroyed.
        handler.removeCallbacks(runnable);
    }

    private void doPostSubmit(String phone){
        // A missing login name aborts before any parsing or network call.
        if (!StringUtils.isNotEmpty(phone)){
            ToastUtil.showToastError("账号数据异常");
            return;
        }

        // Empty input is read as "0". For example, with a balance of 100, an input of 150.5 gives
        // 150.5 > 100 and an error toast; an input of 100 passes because the check is strict.
        double inputMoney = Double.parseDouble(StringUtils.firstNotEmpty(withdrawInputMoney.getText().toString(), "0"));
        if (inputMoney > cashMoney){
            ToastUtil.showToastError("您申请提现的金额已超过可提金额");
            return;
        }

        // On status 1 it shows a toast and closes the screen through toFinish. Any other status
        // shows the server message and keeps the form open for another try.
        JsonCallback<BaseResponse> callBack = new JsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                hideLoading();
                if (response.body().status == 1){
                    ToastUtil.showToastSuccess("已提交提现申请");
                    toFinish();
                }else {
                    ToastUtil.showToastError(response.body().getMsg());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }
        };

        showLoading();
        // The amount is sent as the raw text, not the parsed double. The password passes through
        // SecretUtils.encrypt, and an empty code field is sent as "0".
        HttpPost.doPostWithToken(this, U.URL_DO_WITHDRAW,
                new MapHelper().params("cashMoney", StringUtils.firstNotEmpty(withdrawInputMoney.getText().toString(), "0"))
                        .param("code", StringUtils.firstNotEmpty(withdrawInputCode.getText().toString(), "0"))
                        .param("payPwd", SecretUtils.encrypt(StringUtils.firstNotEmpty(withdrawInputPassword.getText().toString(), "")))
                        .param("mobile", phone)
                        .build()
        , callBack);
    }

    /**
     * Together with getContentLayoutId, names the layouts this activity uses: activity_header here
     * and activity_withdraw for the form.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }
}
