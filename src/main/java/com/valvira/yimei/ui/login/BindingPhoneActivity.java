/*
 * Lets a user attach a phone number to an account: they request an SMS code, type it in, and
 * submit it together with the parameter map received from the starting screen. The code button's
 * countdown is driven by runnable, which re-posts itself on handler once per second while needWait
 * is set and endTimeBindingPhone lies in the future. getCodeFinished starts that countdown after
 * the presenter reports a sent code. The TextWatcher callbacks keep the submit button enabled only
 * while both fields hold text. onDestroy stops the countdown and deletes the stored third-party
 * authorization.
 */
package com.valvira.yimei.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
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
import com.valvira.yimei.view.contract.BindingPhoneContract;
import com.valvira.yimei.view.presenter.BindingPhonePresenter;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the view for BindingPhonePresenter and as the TextWatcher registered on both input
 * fields.
 */
public class BindingPhoneActivity extends BaseMvpBarActivity<BindingPhoneContract.View, BindingPhonePresenter>
        implements BindingPhoneContract.View, TextWatcher {
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.register_cancel)
    ImageView registerCancel;
    @BindView(R.id.input_phone_number_edt)
    EditText inputPhoneNumberEdt;
    @BindView(R.id.input_with_phone_phone_message_verify_edt)
    EditText inputWithPhonePhoneMessageVerifyEdt;
    @BindView(R.id.input_with_phone_get_phone_message_verify_tv)
    TextView inputWithPhoneGetPhoneMessageVerifyTv;
    @BindView(R.id.register_commit_btn)
    Button registerCommitBtn;
    @BindView(R.id.register_input_view)
    CardView registerInputView;
    /**
     * Holds the map passed to start, and is null when the Intent carries no such extra. Submit
     * writes loginName and code into this same map before handing it to the presenter.
     */
    Map<String, String> stringMap;
    /**
     * Gate for runnable: while it is false, a run does nothing and does not re-post. This is why
     * the unconditional doCountDown call in initView has no effect when there is no deadline.
     */
    private boolean needWait = false;
    /**
     * Cooldown deadline as epoch milliseconds in decimal text; empty means no cooldown. Any
     * non-empty value must parse as a long, because both readers call Long.parseLong on it.
     */
    public String endTimeBindingPhone = "";
    /**
     * Created while the activity is constructed on the main thread, so it posts to the main looper
     * and runnable may update views directly.
     */
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (needWait) {
                String endTime = endTimeBindingPhone;
                if (!TextUtils.isEmpty(endTime)) {
                    long currentTime = System.currentTimeMillis();
                    long endtime = Long.parseLong(endTime);
                    // Example: with the deadline set 120000 ms after the click and 45500 ms
                    // remaining, time / 1000 gives 45, so the label shows 45s. Integer division
                    // drops the fraction, so the final second reads 0s.
                    if (currentTime < endtime) {
                        long time = endtime - currentTime;
                        inputWithPhoneGetPhoneMessageVerifyTv.setText("重试（" + time / 1000 + "s）");
                        inputWithPhoneGetPhoneMessageVerifyTv.setEnabled(false);
                        inputWithPhoneGetPhoneMessageVerifyTv.setTextColor(ContextCompat.getColor(BindingPhoneActivity.this, R.color.colorDisable));
                        // Only this branch re-posts, so the chain ends on the first tick after the
                        // deadline, once the label has been reset below.
                        handler.postDelayed(this, 1000);
                    } else {
                        // The deadline has passed, so the request label is restored and the button
                        // re-enabled so another code can be requested.
                        inputWithPhoneGetPhoneMessageVerifyTv.setText("获取验证码");
                        inputWithPhoneGetPhoneMessageVerifyTv.setEnabled(true);
                        inputWithPhoneGetPhoneMessageVerifyTv.setTextColor(ContextCompat.getColor(BindingPhoneActivity.this, R.color.colorLoginChecked));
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
    public BindingPhonePresenter initPresenter() {
        return new BindingPhonePresenter(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_binding_phone;
    }

    @Override
    public void init() {
        super.init();
        // Picks the status-bar helper according to whether a navigation bar is present; this is
        // applied after the base init.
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
            // Sizes the placeholder view to the system status bar height so the content starts
            // below the status bar.
            ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
            layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
            statusBar.setLayoutParams(layoutParams);
        }
        // Must run before the submit listener can fire, because that listener writes into
        // stringMap.
        getOnIntent();
        registerCancel.setOnClickListener(v -> finish());
        // 设置输入框的提示字体
        SpannableString spannableString = new SpannableString("请输入您的手机号");
        // The true flag means the 16 is in dp, so the hint keeps a fixed size whatever the field's
        // text size is.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16, true);
        spannableString.setSpan(ass, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        inputPhoneNumberEdt.setHint(new SpannedString(spannableString));
        // Every edit in either field re-evaluates the submit button through onTextChanged.
        inputPhoneNumberEdt.addTextChangedListener(this);
        SpannableString spannableString2 = new SpannableString("请输入您的验证码");
        AbsoluteSizeSpan ass2 = new AbsoluteSizeSpan(16, true);
        spannableString2.setSpan(ass2, 0, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        inputWithPhonePhoneMessageVerifyEdt.setHint(new SpannableString(spannableString2));
        inputWithPhonePhoneMessageVerifyEdt.addTextChangedListener(this);
        // 设置提交按钮
        setButtonEnable(false);
        // An empty number shows an error. A non-empty number that fails SecretUtils.isPhone is
        // ignored and shows no message. The stored pushId, or an empty string when there is none,
        // is sent with the request.
        inputWithPhoneGetPhoneMessageVerifyTv.setOnClickListener(v -> {
            String phoneNumber = inputPhoneNumberEdt.getText().toString();
            if (TextUtils.isEmpty(phoneNumber)) {
                showError("手机号码不能为空");
                return;
            }
            if (SecretUtils.isPhone(phoneNumber)) {
                mPresenter.getCode(U.URL_BanDingCode, phoneNumber, SPUtils.getString("pushId", ""));
            }
        });
        // The button is only enabled when both fields have text, but the phone number is still
        // checked here. The code is sent exactly as typed, under the key code.
        registerCommitBtn.setOnClickListener(v -> {
            String phoneNumber = inputPhoneNumberEdt.getText().toString();
            String passWord = inputWithPhonePhoneMessageVerifyEdt.getText().toString();
            if (SecretUtils.isPhone(phoneNumber)) {
                stringMap.put("loginName", phoneNumber);
                stringMap.put("code", passWord);
                mPresenter.bindingPhone(U.URL_ToBanDing,stringMap);
            }
        });
        // 这里判断是否需要显示倒计时
        if (!TextUtils.isEmpty(endTimeBindingPhone) && System.currentTimeMillis() < Long.parseLong(endTimeBindingPhone)) {
            needWait = true;
            long currentTime = System.currentTimeMillis();
            long endtime = Long.parseLong(endTimeBindingPhone);
            long time = endtime - currentTime;
            inputWithPhoneGetPhoneMessageVerifyTv.setText("重试（" + time / 1000 + "s）");
            inputWithPhoneGetPhoneMessageVerifyTv.setEnabled(false);
            inputWithPhoneGetPhoneMessageVerifyTv.setTextColor(ContextCompat.getColor(BindingPhoneActivity.this, R.color.colorDisable));
        }
        doCountDown();
    }

    /**
     * Posts runnable with no delay; after that, runnable schedules itself every second until the
     * deadline.
     */
    private void doCountDown() {
        handler.post(runnable);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires on every change in either watched field.
        initButtonEnable();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void getCodeFinished() {
        // Starts a 120-second cooldown: 1000 * 120 = 120000 ms is added to the current time and
        // stored as text.
        endTimeBindingPhone = "" + (System.currentTimeMillis() + 1000 * 120);
        needWait = true;
        doCountDown();
    }

    @Override
    public void goToIndex() {
        // Posts an empty String event on the default bus, which reaches subscribers that take a
        // String, before this screen closes.
        EventBus.getDefault().post("");
        toFinish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending runs so the countdown stops updating this activity's views after it is
        // destroyed.
        handler.removeCallbacks(runnable);
        // The stored mSHARE_MEDIA code selects which authorization is deleted: 1, 2 and 3 map to
        // WEIXIN, QQ and SINA. A value of 0, or any other value, deletes nothing.
        switch (SPUtils.getInt("mSHARE_MEDIA", 0)) {
            case 1:
                UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
                break;
            case 2:
                UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.QQ, null);
                break;
            case 3:
                UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.SINA, null);
                break;
            default:
        }
    }

    /**
     * Enables submit only when both the phone field and the code field contain text; the format is
     * not checked here.
     */
    private void initButtonEnable() {
        boolean enable = true;
        if (TextUtils.isEmpty(inputPhoneNumberEdt.getText().toString())) {
            enable = false;
        }
        if (TextUtils.isEmpty(inputWithPhonePhoneMessageVerifyEdt.getText().toString())) {
            enable = false;
        }
        setButtonEnable(enable);
    }

    /**
     * Sets the enabled state and the background drawable together, so the button looks disabled
     * whenever it cannot be pressed.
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

    private void getOnIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // Unchecked cast of the Serializable extra written by start; stringMap stays null if
            // the extra is absent.
            stringMap = (Map<String, String>) getIntent().getSerializableExtra("BindingPhoneActivity");
        }
    }

    /**
     * The map must be Serializable at runtime, or the cast throws ClassCastException. It is stored
     * under the key BindingPhoneActivity, which getOnIntent reads back.
     */
    public static void start(AppCompatActivity activity, Map<String, String> map) {
        Intent starter = new Intent(activity, BindingPhoneActivity.class);
        starter.putExtra("BindingPhoneActivity", (Serializable) map);
        activity.startActivity(starter);
        // The slide animation is set immediately after startActivity so that it applies to this
        // transition.
        activity.overridePendingTransition(R.anim.move_right_in_activity,
                R.anim.move_left_out_activity);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
            // Only a down event can dismiss the keyboard; every other action goes straight to
            // super.
            View v = getCurrentFocus();
            // When the keyboard is visible and the helper judges the touch to fall outside the
            // focused input, the keyboard is hidden. Returning true consumes this down event, so
            // the views underneath do not receive it.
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
