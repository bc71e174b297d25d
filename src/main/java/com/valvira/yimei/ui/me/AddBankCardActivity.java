/*
 * Screen for adding a bank card with four text fields, a verification-code link and a submit
 * button. Every edit in any field re-checks that all four are non-empty and enables or disables
 * the submit button to match. Tapping the code link stores an end time 120 seconds ahead in
 * endTimeChange and sets needWait. It then starts a Handler runnable that redraws the remaining
 * seconds once a second until that time passes, and requests a code for the logged-in user's login
 * name. Submitting posts the field values with that same login name as the mobile number, and a
 * status of 1 closes the screen.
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
import com.valvira.yimei.utils.StringUtils;
import com.valvira.yimei.utils.ToastUtil;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * 添加银行卡
 */

public class AddBankCardActivity extends BaseHeaderActivity implements TextWatcher, View.OnClickListener {

    @BindView(R.id.add_bank_owner_name_edt)
    EditText addBankOwnerNameEdt;
    @BindView(R.id.add_bank_id_card_edt)
    EditText addBankIdCardEdt;
    @BindView(R.id.add_bank_card_no_edt)
    EditText addBankCardNoEdt;
    @BindView(R.id.add_bank_code_edt)
    EditText addBankCodeEdt;
    @BindView(R.id.add_bank_get_code_tv)
    TextView addBankGetCodeTv;
    @BindView(R.id.add_bank_commit_btn)
    Button addBankCommitBtn;


    //是否首次设置提现密码
    private boolean isFirst = false;

    //是否正在等待
    private boolean needWait = false;
    /**
     * End of the code cooldown as epoch milliseconds in decimal text, or empty when no cooldown
     * has started; written by onClick, read by initView and the runnable.
     */
    public String endTimeChange = "";

    /**
     * Created on the thread that builds the activity, so the runnable's view updates run there;
     * its queue is cleared in onDestroy.
     */
    private Handler handler = new Handler();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void initView() {
        setHeaderTitle("添加银行卡");
        // Read from the launch extra; start(Context) passes false.
        isFirst = getIntent().getBooleanExtra(AddBankCardActivity.EXTRA_IS_FIRST_SET_CASH_PWD, false);

        addBankOwnerNameEdt.addTextChangedListener(this);
        addBankIdCardEdt.addTextChangedListener(this);
        addBankCardNoEdt.addTextChangedListener(this);
        addBankCodeEdt.addTextChangedListener(this);
        // All four fields start empty, so the button starts disabled until onTextChanged finds
        // them all filled.
        setButtonEnable(false);

        // Restores a cooldown that is still running when endTimeChange holds a future time; e.g.
        // 45,300 ms left shows 重试（45s）.
        if ((!TextUtils.isEmpty(endTimeChange) && System.currentTimeMillis() < Long.parseLong(endTimeChange))) {
            needWait = true;
            long timeSub = Long.parseLong(endTimeChange) - System.currentTimeMillis();
            addBankGetCodeTv.setText("重试（" + (timeSub / 1000) + "s）");
            addBankGetCodeTv.setEnabled(false);
            addBankGetCodeTv.setTextColor(ContextCompat.getColor(this, R.color.colorDisable));
        }
        // Posts the runnable once; with needWait false it returns without reposting, so no loop
        // starts.
        doCountDown();

        addBankGetCodeTv.setOnClickListener(this);
        addBankCommitBtn.setOnClickListener(this);

    }

    /**
     * Switches both the enabled state and the background drawable, so the button's look matches
     * whether it can be pressed.
     */
    private void setButtonEnable(boolean isEnable) {
        if (isEnable) {
            addBankCommitBtn.setEnabled(true);
            addBankCommitBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_login_button));
        } else {
            addBankCommitBtn.setEnabled(false);
            addBankCommitBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_login_button_unenable));
        }
    }

    /**
     * 开始倒计时
     */
    private void doCountDown() {
        // Queues one run on the handler; further ticks come only from the runnable reposting
        // itself.
        handler.post(runnable);
    }

    /**
     * 定义内部执行类
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each tick recomputes the time left from the stored end time instead of decrementing
            // a counter, so a late tick does not drift; integer division truncates, e.g. 119,500
            // ms shows 119s.
            if (needWait) {
                String time = endTimeChange;
                // An empty end time ends the loop without touching the link.
                if (!TextUtils.isEmpty(time)) {
                    if (System.currentTimeMillis() < Long.parseLong(time)) {
                        long timeSub = Long.parseLong(time) - System.currentTimeMillis();
                        addBankGetCodeTv.setText("重试（" + (timeSub / 1000) + "s）");
                        addBankGetCodeTv.setEnabled(false);
                        addBankGetCodeTv.setTextColor(ContextCompat.getColor(AddBankCardActivity.this, R.color.colorDisable));
                        // Reposts itself one second later while time remains; not reposting is
                        // what ends the loop.
                        handler.postDelayed(this, 1000);
                    } else {
                        // Cooldown over: restore the link's label, clickability and theme colour.
                        addBankGetCodeTv.setText("获取验证码");
                        addBankGetCodeTv.setEnabled(true);
                        addBankGetCodeTv.setTextColor(ContextCompat.getColor(AddBankCardActivity.this, R.color.theme_blue));
                    }
                }
            }
        }
    };

    /**
     * Requests a verification code for the given phone number plus the app's push id, showing a
     * loading indicator from start to finish of the request.
     */
    private void getPostCode(String phone) {

        HttpPost.doPostWithToken(this, U.URL_GET_ADD_BANK_CARD_CODE, new MapHelper().params("mobile", phone).param("pushId", App.getInstance().getPushId()).build(), new JsonCallback<BaseResponse>() {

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
                // Status 1 counts as success; the cooldown started by onClick keeps running.
                if (response.body().status == 1) {
                    ToastUtil.showToastSuccess("已获取验证码，请注意查收");
                } else {
                    // Any other status clears needWait so the pending tick stops, and the link is
                    // re-enabled at once for a retry.
                    needWait = false;
                    addBankGetCodeTv.setText("获取验证码");
                    addBankGetCodeTv.setEnabled(true);
                    addBankGetCodeTv.setTextColor(ContextCompat.getColor(AddBankCardActivity.this, R.color.theme_blue));
                    ToastUtil.showToastError(response.body().getMsg());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending tick so the runnable no longer touches views of a destroyed activity.
        handler.removeCallbacks(runnable);
    }

    /**
     * Intent extra key shared by start and initView.
     */
    private static final String EXTRA_IS_FIRST_SET_CASH_PWD = "EXTRA_IS_FIRST_SET_CASH_PWD";

    public static void start(Context context, boolean isFirstSetCashPwd) {
        Intent starter = new Intent(context, AddBankCardActivity.class);
        starter.putExtra(EXTRA_IS_FIRST_SET_CASH_PWD, isFirstSetCashPwd);
        context.startActivity(starter);
        // The slide transition is applied only when the context is an AppCompatActivity, since
        // only an activity can override its pending transition.
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
        }
    }

    public static void start(Context context) {
        // Defaults to not first-time setup.
        start(context, false);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit of any of the four fields, since all four share this watcher; the
        // button is enabled only while none of them is empty.
        setButtonEnable(!TextUtils.isEmpty(addBankOwnerNameEdt.getText().toString())
                && !TextUtils.isEmpty(addBankIdCardEdt.getText().toString())
                && !TextUtils.isEmpty(addBankCardNoEdt.getText().toString())
                && !TextUtils.isEmpty(addBankCodeEdt.getText().toString()));
    }

    /**
     * 提交表单
     *
     * @param phone
     */
    private void doPostSubmit(String phone) {
        // An empty login name stops submission before any request, with an error toast.
        if (!StringUtils.isNotEmpty(phone)) {
            ToastUtil.showToastError("账号数据异常");
            return;
        }
        showLoading();
        // Each field's text is passed to firstNotEmpty with a fallback, "0" for name and ID card
        // and empty for card number and code; the phone is sent as mobile.
        HttpPost.doPostWithToken(this, U.URL_ADD_BANK_CARD, new MapHelper()
                .params("customerName", StringUtils.firstNotEmpty(addBankOwnerNameEdt.getText().toString(), "0"))
                .param("cardId", StringUtils.firstNotEmpty(addBankIdCardEdt.getText().toString(), "0"))
                .param("bankAccountNo", StringUtils.firstNotEmpty(addBankCardNoEdt.getText().toString(), ""))
                .param("code", StringUtils.firstNotEmpty(addBankCodeEdt.getText().toString(), ""))
                .param("mobile", phone)
                .build(), new JsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                // Loading is hidden here and again in onFinish.
                hideLoading();
                // Only status 1 closes the screen; otherwise the server's message is shown and the
                // form stays filled.
                if (response.body().status == 1) {
                    ToastUtil.showToastSuccess("添加成功");
                    toFinish();
                } else {
                    ToastUtil.showToastError(response.body().getMsg());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_bank_get_code_tv:
                // Does nothing while the login name is empty, so no cooldown starts without a
                // number to send the code to.
                if (StringUtils.isNotEmpty(App.getInstance().getUserInfo().getLoginName())) {
                    // The cooldown ends 120,000 ms from now; e.g. a tap at t=1,000,000 stores
                    // "1120000".
                    endTimeChange = (System.currentTimeMillis() + 120 * 1000) + "";    //存储结束时间
                    needWait = true;
                    // Starting the countdown before the request disables the link at once, so it
                    // cannot be tapped again while the request is pending.
                    doCountDown();
                    getPostCode(App.getInstance().getUserInfo().getLoginName());
                }
                break;
            case R.id.add_bank_commit_btn:
                // The login name serves as the mobile number; doPostSubmit rejects it when empty.
                doPostSubmit(App.getInstance().getUserInfo().getLoginName());
                break;
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
