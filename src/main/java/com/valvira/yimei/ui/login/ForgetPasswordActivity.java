/*
 * Resets a forgotten password by phone: the user requests an SMS code, then submits the phone
 * number, the code and a new password, with the new password passed through SecretUtils.encrypt
 * first. A self-re-posting runnable on handler shows a 120-second cooldown on the code button
 * after getCodeFinished. It can also resume a cooldown if endTimeForgetPassword already holds a
 * future deadline when initView runs. The submit button is enabled only while all three fields
 * hold text, and onDestroy stops the countdown.
 */
package com.valvira.yimei.ui.login;

import android.content.Context;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valvira.yimei.R;
import com.valvira.yimei.basemvp.BaseMvpBarActivity;
import com.valvira.yimei.http.U;
import com.valvira.yimei.utils.NavigationBarUtil;
import com.valvira.yimei.utils.SPUtils;
import com.valvira.yimei.utils.SecretUtils;
import com.valvira.yimei.utils.SoftKeyboardUtils;
import com.valvira.yimei.utils.StatusBarUtil;
import com.valvira.yimei.view.contract.ForgetPasswordContract;
import com.valvira.yimei.view.presenter.ForgetPasswordPresenter;

public class ForgetPasswordActivity extends BaseMvpBarActivity<ForgetPasswordContract.View, ForgetPasswordPresenter>
        implements ForgetPasswordContract.View, TextWatcher {
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.register_cancel)
    ImageView registerCancel;
    @BindView(R.id.input_phone_number_edt)
    EditText inputPhoneNumberEdt;
    @BindView(R.id.input_with_phone_phone_message_verify_edt)
    EditText inputWithPhonePhoneMessageVerifyEdt;
    @BindView(R.id.input_new_password_edt)
    EditText inputNewPasswordEdt;
    @BindView(R.id.input_with_phone_get_phone_message_verify_tv)
    TextView inputWithPhoneGetPhoneMessageVerifyTv;
    @BindView(R.id.register_commit_btn)
    Button registerCommitBtn;
    @BindView(R.id.register_input_view)
    CardView registerInputView;

    /**
     * Gate for runnable: while it is false, a posted run returns without touching views or
     * re-posting.
     */
    private boolean needWait = false;
    /**
     * Cooldown deadline in epoch milliseconds as text; empty means no cooldown, and any non-empty
     * value must parse as a long.
     */
    public String endTimeForgetPassword = "";
    /**
     * Bound to the main looper because the activity is constructed on the main thread, so runnable
     * can update views.
     */
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (needWait) {
                String endTime = endTimeForgetPassword;
                if (!TextUtils.isEmpty(endTime)) {
                    long currentTime = System.currentTimeMillis();
                    long endtime = Long.parseLong(endTime);
                    // Example: 7999 ms before the deadline, 7999 / 1000 = 7, so the label shows
                    // 7s; the sub-second remainder is dropped.
                    if (currentTime < endtime) {
                        long time = endtime - currentTime;
                        inputWithPhoneGetPhoneMessageVerifyTv.setText("重试（" + time / 1000 + "s）");
                        inputWithPhoneGetPhoneMessageVerifyTv.setEnabled(false);
                        inputWithPhoneGetPhoneMessageVerifyTv.setTextColor(ContextCompat.getColor(ForgetPasswordActivity.this, R.color.colorDisable));
                        // Only this branch re-posts, so the chain stops once the label has been
                        // restored below.
                        handler.postDelayed(this, 1000);
                    } else {
                        inputWithPhoneGetPhoneMessageVerifyTv.setText("获取验证码");
                        inputWithPhoneGetPhoneMessageVerifyTv.setEnabled(true);
                        inputWithPhoneGetPhoneMessageVerifyTv.setTextColor(ContextCompat.getColor(ForgetPasswordActivity.this, R.color.colorLoginChecked));
                    }
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_noheader;
    }

    @Override
    public ForgetPasswordPresenter initPresenter() {
        return new ForgetPasswordPresenter(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_forget_pssword;
    }

    @Override
    public void init() {
        super.init();
        // Chooses the status-bar helper according to whether the device shows a navigation bar.
        boolean b = NavigationBarUtil.hasNavigationBar(this);
        if (b) {
            StatusBarUtil.setTransparentNO(this);
        } else {
            StatusBarUtil.setTransparent(this);
        }
    }

    @Override
    protected void initView() {
        // 初始化状态栏
        if (statusBar != null) {
            // Matches the placeholder height to the system status bar height.
            ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
            layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
            statusBar.setLayoutParams(layoutParams);
        }
        registerCancel.setOnClickListener(v -> finish());
        // 设置输入框的提示字体
        SpannableString spannableString = new SpannableString("请输入您的手机号");
        // Fixes the hint size at 16 dp, independent of the field's text size.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16, true);
        spannableString.setSpan(ass, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        inputPhoneNumberEdt.setHint(new SpannedString(spannableString));
        inputPhoneNumberEdt.addTextChangedListener(this);
        SpannableString spannableString2 = new SpannableString("请输入您的验证码");
        AbsoluteSizeSpan ass2 = new AbsoluteSizeSpan(16, true);
        spannableString2.setSpan(ass2, 0, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        inputWithPhonePhoneMessageVerifyEdt.setHint(new SpannableString(spannableString2));
        inputWithPhonePhoneMessageVerifyEdt.addTextChangedListener(this);
        SpannableString spannableString3 = new SpannableString("请输入您的新密码");
        AbsoluteSizeSpan ass3 = new AbsoluteSizeSpan(16, true);
        spannableString3.setSpan(ass3, 0, spannableString3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        inputNewPasswordEdt.setHint(new SpannableString(spannableString3));
        // All three fields report their edits to this activity, which re-checks the submit button
        // each time.
        inputNewPasswordEdt.addTextChangedListener(this);
        // 设置提交按钮
        setButtonEnable(false);
        // An empty phone number shows an error. A number that fails SecretUtils.isPhone sends
        // nothing and shows nothing. The stored pushId read through SPUtils, or an empty string,
        // goes with the request.
        inputWithPhoneGetPhoneMessageVerifyTv.setOnClickListener(v -> {
            String phoneNumber = inputPhoneNumberEdt.getText().toString();
            if (TextUtils.isEmpty(phoneNumber)) {
                showError("手机号码不能为空");
                return;
            }
            if (SecretUtils.isPhone(phoneNumber)) {
                mPresenter.getCode(U.URL_FORGET_CODE, phoneNumber,SPUtils.getString("pushId", ""));
            }
        });
        // The phone number is checked again here even though the button already requires all three
        // fields to be filled. The code is sent as typed, while the new password is encrypted
        // first.
        registerCommitBtn.setOnClickListener(v -> {
            String phoneNumber = inputPhoneNumberEdt.getText().toString();
            String passWord = inputWithPhonePhoneMessageVerifyEdt.getText().toString();
            String newPassWord = inputNewPasswordEdt.getText().toString();
            if (SecretUtils.isPhone(phoneNumber)) {
                mPresenter.forgetPassword(U.URL_FORGET_PASSWORD, phoneNumber, passWord, SecretUtils.encrypt(newPassWord));
            }
        });
        // 这里判断是否需要显示倒计时
        if (!TextUtils.isEmpty(endTimeForgetPassword) && System.currentTimeMillis() < Long.parseLong(endTimeForgetPassword)) {
            needWait = true;
            long currentTime = System.currentTimeMillis();
            long endtime = Long.parseLong(endTimeForgetPassword);
            long time = endtime - currentTime;
            inputWithPhoneGetPhoneMessageVerifyTv.setText("重试（" + time / 1000 + "s）");
            inputWithPhoneGetPhoneMessageVerifyTv.setEnabled(false);
            inputWithPhoneGetPhoneMessageVerifyTv.setTextColor(ContextCompat.getColor(ForgetPasswordActivity.this, R.color.colorDisable));
        }
        doCountDown();
    }

    private void doCountDown() {
        // Posts immediately; every later tick comes from runnable re-posting itself.
        handler.post(runnable);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        initButtonEnable();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending ticks so runnable no longer runs against the views of this destroyed
        // activity.
        handler.removeCallbacks(runnable);
    }


    @Override
    public void getCodeFinished() {
        // 1000 * 120 = 120000 ms, so the code button stays disabled for two minutes after a code
        // is sent.
        endTimeForgetPassword = "" + (System.currentTimeMillis() + 1000 * 120);
        needWait = true;
        doCountDown();
    }

    /**
     * Submit requires text in the phone, code and new password fields; there is no format or
     * length check here.
     */
    private void initButtonEnable() {
        boolean enable = true;
        if (TextUtils.isEmpty(inputPhoneNumberEdt.getText().toString())) {
            enable = false;
        }
        if (TextUtils.isEmpty(inputWithPhonePhoneMessageVerifyEdt.getText().toString())) {
            enable = false;
        }
        if (TextUtils.isEmpty(inputNewPasswordEdt.getText().toString())) {
            enable = false;
        }
        setButtonEnable(enable);
    }

    /**
     * Keeps the enabled state and the background in step, so a disabled button also looks
     * disabled.
     */
    private void setButtonEnable(boolean enable) {
        if (enable) {
            registerCommitBtn.setEnabled(true);
            registerCommitBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_login_button));
        } else {
            registerCommitBtn.setEnabled(false);
            registerCommitBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_login_button_unenable));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // When the keyboard is up and the helper judges the tap to be outside the focused
            // input, the keyboard is hidden and the down event is consumed, so that tap does not
            // also reach the views below. Otherwise the event is dispatched normally.
            if (SoftKeyboardUtils.isSoftShowing(this) && SoftKeyboardUtils.isShouldHideInput(v, me)) {
                // 调用系统自带的隐藏软键盘方法
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;
                }
            }
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        return super.dispatchTouchEvent(me);
    }
}
