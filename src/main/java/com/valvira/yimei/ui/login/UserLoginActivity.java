/*
 * Drives the login screen, where a user signs in with a phone number plus an SMS code, with a
 * phone number plus a password, or through a third-party authorization that then asks the server
 * whether the external account is already bound. Which form is active is held in loginStatus. The
 * four text watchers and changeStatus keep the commit button in step with the active form. The
 * code countdown shares endTimeLogin, needWait, handler and runnable. The third-party path runs
 * from getPlatformInfo, through onActivityResult, to umAuthListener, which fills stringMap and
 * calls initUpHTTP. initView registers with EventBus, and onDestroy undoes that registration and
 * stops the countdown.
 */
package com.valvira.yimei.ui.login;

import android.content.Intent;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hyphenate.chat.EMClient;
import com.valvira.yimei.R;
import com.valvira.yimei.app.App;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.basemvp.BaseMvpBarActivity;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.base.MainActivity;
import com.valvira.yimei.utils.LogUtils;
import com.valvira.yimei.utils.SPUtils;
import com.valvira.yimei.utils.SecretUtils;
import com.valvira.yimei.utils.SoftKeyboardUtils;
import com.valvira.yimei.utils.StatusBarUtil;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.view.contract.UserLoginContract;
import com.valvira.yimei.view.presenter.UserLoginPresenter;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>描述：用户登录界面</p>
 */
public class UserLoginActivity extends BaseMvpBarActivity<UserLoginContract.View, UserLoginPresenter> implements UserLoginContract.View, TextWatcher, View.OnClickListener {

    /**
     * Created in initView. It starts platform authorization, and onActivityResult must forward
     * results to it so umAuthListener gets called.
     */
    private UMShareAPI mShareAPI;
    /**
     * Request parameters for the third-party login, built in umAuthListener.onComplete and read by
     * initUpHTTP. The same map is handed on to BindingPhoneActivity when the account still needs a
     * phone.
     */
    private Map<String, String> stringMap;
    String openid;
    @Override
    public UserLoginPresenter initPresenter() {
        return new UserLoginPresenter(this);
    }

    @Override
    public void init() {
        // Runs the base class top-bar setup. The rest of the screen is wired in initView.
        initTopBarMode();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_noheader;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_userlogin;
    }

    @BindView(R.id.login_cancel_btn)
    ImageView loginCancelBtn;
    @BindView(R.id.login_go_register_page)
    TextView loginGoRegisterPage;
    @BindView(R.id.login_input_view)
    CardView loginInputView;
    @BindView(R.id.login_tv_account_login)
    TextView loginTvAccountLogin; //登录类型 账号登陆
    @BindView(R.id.login_account_login_line)
    View loginAccountLoginLine;
    @BindView(R.id.login_layout_account_login)
    LinearLayout loginLayoutAccountLogin;
    @BindView(R.id.login_tv_phone_login)
    TextView loginTvPhoneLogin; //登陆类型 手机登陆
    @BindView(R.id.login_mobile_login_line)
    View loginMobileLoginLine;
    @BindView(R.id.login_layout_phone_login)
    LinearLayout loginLayoutPhoneLogin;
    @BindView(R.id.input_phone_number_edt)
    EditText inputPhoneNumberEdt;
    @BindView(R.id.input_with_phone_phone_message_verify_edt)
    EditText inputWithPhonePhoneMessageVerifyEdt;
    @BindView(R.id.input_with_phone_get_phone_message_verify_tv)
    TextView inputWithPhoneGetPhoneMessageVerifyTv;
    @BindView(R.id.login_commit_button)
    Button loginCommitButton;
    @BindView(R.id.input_with_password_phone_number_edt)
    EditText inputWithPasswordPhoneNumberEdt;
    @BindView(R.id.input_with_password_phone_message_verify_edt)
    EditText inputWithPasswordPhoneMessageVerifyEdt;
    @BindView(R.id.input_find_password)
    TextView inputFindPassword;
    @BindView(R.id.status_bar)
    View statusBar;

    /**
     * 手机号登陆
     */
    private final int FLAG_LOGIN_WITH_PHONE = 1;
    /**
     * 密码登陆
     */
    private final int FLAG_LOGIN_WITH_ACCOUNT = 2;

    /**
     * layoutWithCode holds the SMS-code form and layoutWithPhone holds the password form.
     * changeStatus shows exactly one of them.
     */
    private View layoutWithCode;
    private View layoutWithPhone;

    /**
     * Every switch on this value handles only FLAG_LOGIN_WITH_PHONE and FLAG_LOGIN_WITH_ACCOUNT.
     * Any other value would make the commit button and the enable check do nothing.
     */
    private int loginStatus = FLAG_LOGIN_WITH_PHONE; //默认验证码登陆

    @Override
    protected void initView() {
        // Ends any existing chat-client session before a new login starts.
        EMClient.getInstance().logout(true);
        if (statusBar != null) {
            // Sizes the placeholder view to the real status bar height so content sits below it.
            // This is skipped when the layout has no such view.
            ViewGroup.LayoutParams params = statusBar.getLayoutParams();
            params.height = StatusBarUtil.getStatusBarHeight(this);
            statusBar.setLayoutParams(params);
        }
        // Needed for getEventBus to receive events. It is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // 用户协议
        userLoginGoToProtocolPage.setOnClickListener(this);
        layoutWithCode = findViewById(R.id.layout_login_with_code);
        layoutWithPhone = findViewById(R.id.layout_login_with_password);

        // The button starts disabled because all fields are empty. initButtonEnable re-enables it
        // once the active form's two fields have text.
        setButtonEnable(false);

        loginGoRegisterPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToActivity(RegisterActivity.class);
            }
        });

        loginLayoutPhoneLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeStatus(FLAG_LOGIN_WITH_PHONE);
            }
        });

        loginLayoutAccountLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeStatus(FLAG_LOGIN_WITH_ACCOUNT);
            }
        });

        loginCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing reports RESULT_OK, the same as the back key in onKeyDown.
                setResult(RESULT_OK);
                finish();
            }
        });
        SpannableString ss = new SpannableString("请输入您的手机号");
        // The span is sized in dip (second argument true) and set on the hint only. The hint is
        // therefore 16dp whatever text size the EditText uses.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString ssp = new SpannedString(ss);
        inputPhoneNumberEdt.setHint(ssp);
        // The activity itself is the TextWatcher for all four inputs. Each edit re-runs
        // initButtonEnable.
        inputPhoneNumberEdt.addTextChangedListener(this);

        SpannableString ssKey = new SpannableString("请输入您的验证码");
        AbsoluteSizeSpan asskey = new AbsoluteSizeSpan(16, true);
        ssKey.setSpan(asskey, 0, ssKey.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString sspKey = new SpannableString(ssKey);
        inputWithPhonePhoneMessageVerifyEdt.setHint(sspKey);
        inputWithPhonePhoneMessageVerifyEdt.addTextChangedListener(this);

        SpannableString sss = new SpannableString("请输入您的手机号");
        AbsoluteSizeSpan asss = new AbsoluteSizeSpan(16, true);
        sss.setSpan(asss, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString sp = new SpannedString(sss);
        inputWithPasswordPhoneNumberEdt.setHint(sp);
        inputWithPasswordPhoneNumberEdt.addTextChangedListener(this);

        SpannableString ka = new SpannableString("请输入您的密码");
        AbsoluteSizeSpan asa = new AbsoluteSizeSpan(16, true);
        ka.setSpan(asa, 0, ka.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString spKey = new SpannedString(ka);
        inputWithPasswordPhoneMessageVerifyEdt.setHint(spKey);
        inputWithPasswordPhoneMessageVerifyEdt.addTextChangedListener(this);

        inputWithPhoneGetPhoneMessageVerifyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = inputPhoneNumberEdt.getText().toString();
                // Nothing happens when the number fails SecretUtils.isPhone. The trimmed number
                // and the stored pushId (default "") are sent. The countdown starts only when
                // getCodeFinished is called back.
                if (SecretUtils.isPhone(phone)) {
                    mPresenter.getCode(U.URL_REGISTER_CODE, phone.trim(), SPUtils.getString("pushId", ""));
                }
            }
        });

        loginCommitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button reads only the fields of the form that loginStatus says is visible.
                // Text left in the hidden form is ignored.
                switch (loginStatus) {
                    case FLAG_LOGIN_WITH_PHONE:
                        String phone1 = inputPhoneNumberEdt.getText().toString();
                        String inputCode = inputWithPhonePhoneMessageVerifyEdt.getText().toString();
                        // Input that fails isPhone is dropped without any message. The code is
                        // sent as typed and is not checked here.
                        if (SecretUtils.isPhone(phone1)) {
                            mPresenter.loginWithCode(phone1, inputCode, App.getInstance().getPushId());
                        }
                        break;
                    case FLAG_LOGIN_WITH_ACCOUNT:
                        String phone2 = inputWithPasswordPhoneNumberEdt.getText().toString();
                        String inputPassword = inputWithPasswordPhoneMessageVerifyEdt.getText().toString();
                        if (SecretUtils.isPhone(phone2)) {
                            // The password is passed through SecretUtils.encrypt before it reaches
                            // the presenter, so the plain text is never handed on.
                            mPresenter.loginWithPassword(phone2,
                                                         SecretUtils.encrypt(inputPassword),
                                                         App.getInstance().getPushId());
                        }
                        break;
                }
            }
        });

        mShareAPI = UMShareAPI.get(this);

        thirdPlatformWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts authorization for WEIXIN. The result comes back asynchronously to
                // umAuthListener.
                mShareAPI.getPlatformInfo(UserLoginActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
            }
        });
        thirdPlatformQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareAPI.getPlatformInfo(UserLoginActivity.this, SHARE_MEDIA.QQ, umAuthListener);
            }
        });
        thirdPlatformWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This platform starts no authorization. It only shows an error text.
                showError("暂无开放");
            }
        });

        // Resumes the countdown only when endTimeLogin already holds a future epoch-millisecond
        // timestamp. With the initial "" nothing changes here.
        if (endTimeLogin != null && !TextUtils.isEmpty(endTimeLogin)) {
            long endTime = Long.parseLong(endTimeLogin) - System.currentTimeMillis();
            if (endTime > 0) {
                needWait = true;
                long time = Long.parseLong(endTimeLogin) - System.currentTimeMillis();
                // Seconds left come from integer division. For example, 119500 ms left shows 119
                // s.
                inputWithPhoneGetPhoneMessageVerifyTv.setText("重试（" + (time / 1000) + "s）");
                inputWithPhoneGetPhoneMessageVerifyTv.setEnabled(false);
                inputWithPhoneGetPhoneMessageVerifyTv.setTextColor(ContextCompat.getColor(UserLoginActivity.this, R.color.colorDisable));
            }
        }

        inputFindPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToActivity(ForgetPasswordActivity.class);
            }
        });

        // Posts runnable once. It only keeps ticking when needWait is true.
        doCountDown();
    }

    /**
     * Keeps the enabled state and the background drawable in step so the disabled look matches the
     * disabled state.
     */
    private void setButtonEnable(boolean enable) {
        if (enable) {
            loginCommitButton.setEnabled(true);
            loginCommitButton.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_login_button));
        } else {
            loginCommitButton.setEnabled(false);
            loginCommitButton.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_login_button_unenable));
        }
    }

    /**
     * Selecting the tab that is already active returns at once and leaves the views untouched.
     */
    private void changeStatus(int status) {
        if (loginStatus == status) {
            return;
        }
        if (status == FLAG_LOGIN_WITH_ACCOUNT) {
            loginAccountLoginLine.setVisibility(View.VISIBLE);
            loginTvAccountLogin.setTextColor(ContextCompat.getColor(this, R.color.colorLoginChecked));
            loginMobileLoginLine.setVisibility(View.GONE);
            loginTvPhoneLogin.setTextColor(ContextCompat.getColor(this, R.color.colorTextBlack));
            layoutWithCode.setVisibility(View.GONE);
            layoutWithPhone.setVisibility(View.VISIBLE);
            loginStatus = FLAG_LOGIN_WITH_ACCOUNT;
        } else if (status == FLAG_LOGIN_WITH_PHONE) {
            loginMobileLoginLine.setVisibility(View.VISIBLE);
            loginTvPhoneLogin.setTextColor(ContextCompat.getColor(this, R.color.colorLoginChecked));
            loginAccountLoginLine.setVisibility(View.GONE);
            loginTvAccountLogin.setTextColor(ContextCompat.getColor(this, R.color.colorTextBlack));
            layoutWithPhone.setVisibility(View.GONE);
            layoutWithCode.setVisibility(View.VISIBLE);
            loginStatus = FLAG_LOGIN_WITH_PHONE;
        }
        // The newly shown form has its own fields, so the button state must be re-evaluated for
        // them.
        initButtonEnable();
    }
    /**
     * Turns platform user info into stringMap and then calls initUpHTTP. Errors and cancellation
     * only log or show a toast.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtils.e(TAG, share_media.getName());
        }

        @Override
        public void onComplete(SHARE_MEDIA shareMedia, int i, Map<String, String> map) {
            // openFlag tags the platform: "1" for WEIXIN, "2" for QQ, "3" for SINA. For SINA,
            // nickName is filled from "openid". For any other platform stringMap keeps its
            // previous value.
            switch (shareMedia) {
                case QQ:
                    stringMap = new MapHelper().params("openId", map.get("openid")).param("openFlag", "2").param("pushId", App.getInstance().getPushId()).param("headImg", map.get("profile_image_url")).param("nickName", map.get("name")).build();
                    break;
                case WEIXIN:
                    stringMap = new MapHelper().params("openId", map.get("openid")).param("openFlag", "1").param("pushId", App.getInstance().getPushId()).param("headImg", map.get("profile_image_url")).param("nickName", map.get("name")).build();
                    break;
                case SINA:
                    stringMap = new MapHelper().params("openId", map.get("openid")).param("openFlag", "3").param("pushId", App.getInstance().getPushId()).param("headImg", map.get("profile_image_url")).param("nickName", map.get("openid")).build();
                    break;
            }
            // Runs after every completed authorization, whichever platform it came from.
            initUpHTTP();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            LogUtils.e(TAG, throwable.getMessage());
            ToastUtil.showToastError(throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            ToastUtil.showToastError("取消了");
        }
    };

    /**
     * Asks the server, through U.URL_IsBanDing, whether the external account is already bound. A
     * loading indicator stays up until onFinish.
     */
    private void initUpHTTP() {
        showLoading();
        HttpPost.doPostWithToken(this, U.URL_IsBanDing, stringMap, new JsonCallback<BaseResponse<UserLoginBean>>() {
            @Override
            public void onSuccess(Response<BaseResponse<UserLoginBean>> response) {
                // Status 1 with isBanding 1 logs the user in. Status 1 with any other isBanding
                // value sends them to bind a phone. Any other status shows the server message.
                if (response.body().status == 1) {
                    if (response.body().data.getIsBanding() == 1) {
                        //准备登陆
                        SPUtils.putInt("mSHARE_MEDIA", Integer.valueOf(stringMap.get("openFlag")));
                        mPresenter.onSuccessLogin(response.body().data);
                    } else {  //需要绑定手机
                        // Passes the full stringMap so the binding screen has the openId, openFlag
                        // and profile data.
                        BindingPhoneActivity.start(UserLoginActivity.this, stringMap);
                    }
                } else {
                    showError(response.body().getMsg());
                }
            }


            @Override
            public void onFinish() {
                super.onFinish();
                // The indicator is hidden here so it also goes away when onSuccess did not run.
                hideLoading();
            }
        });

    }

    /**
     * Gate for runnable. It is set true when a countdown starts and stays true afterwards.
     */
    private boolean needWait = false;

    /**
     * A plain post runs the first tick right away, and later ticks reschedule themselves.
     */
    private void doCountDown() {

        handler.post(runnable);
    }

    private Handler handler = new Handler();
    /**
     * One tick of the SMS-code lockout. While the current time is before endTimeLogin it shows the
     * seconds left, keeps the button disabled and reposts after 1000 ms. Once the time has passed
     * it restores the label and re-enables the button.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (needWait) {
                String endTime = endTimeLogin;
                if (!TextUtils.isEmpty(endTime)) {
                    // endTimeLogin is parsed as a long. An empty value skips the tick entirely.
                    if (System.currentTimeMillis() < Long.parseLong(endTime)) {
                        long time = Long.parseLong(endTimeLogin) - System.currentTimeMillis();
                        inputWithPhoneGetPhoneMessageVerifyTv.setText("重试（" + (time / 1000) + "s）");
                        inputWithPhoneGetPhoneMessageVerifyTv.setEnabled(false);
                        inputWithPhoneGetPhoneMessageVerifyTv.setTextColor(ContextCompat.getColor(UserLoginActivity.this, R.color.colorDisable));
                        // Reposting this same runnable is what lets onDestroy cancel the countdown
                        // with one removeCallbacks.
                        handler.postDelayed(this, 1000);
                    } else {
                        // Once the time has passed, no further tick is scheduled and the countdown
                        // stops.
                        inputWithPhoneGetPhoneMessageVerifyTv.setText("获取验证码");
                        inputWithPhoneGetPhoneMessageVerifyTv.setEnabled(true);
                        inputWithPhoneGetPhoneMessageVerifyTv.setTextColor(ContextCompat.getColor(UserLoginActivity.this, R.color.colorLoginChecked));
                    }
                }
            }
        }
    };

    /**
     * Absolute end of the lockout in epoch milliseconds, stored as a decimal string. "" means no
     * lockout.
     */
    public String endTimeLogin = "";

    @Override
    public void getCodeFinished() {
        // Sets the end 120000 ms (120 s) ahead. For example, a request at 1000000 gives "1120000",
        // and the first tick shows 120 s.
        endTimeLogin = (System.currentTimeMillis() + 120000) + "";
        needWait = true;
        doCountDown();
    }


    /**
     * Enables the button only when both fields of the active form are non-empty. Format checks
     * wait until the button is pressed.
     */
    private void initButtonEnable() {
        switch (loginStatus) {
            case FLAG_LOGIN_WITH_PHONE:
                String phone1 = inputPhoneNumberEdt.getText().toString();
                String inputCode = inputWithPhonePhoneMessageVerifyEdt.getText().toString();
                if (TextUtils.isEmpty(phone1) || TextUtils.isEmpty(inputCode)) {
                    setButtonEnable(false);
                } else {
                    setButtonEnable(true);
                }
                break;
            case FLAG_LOGIN_WITH_ACCOUNT:
                String phone2 = inputWithPasswordPhoneNumberEdt.getText().toString();
                String inputPassword = inputWithPasswordPhoneMessageVerifyEdt.getText().toString();
                if (TextUtils.isEmpty(phone2) || TextUtils.isEmpty(inputPassword)) {
                    setButtonEnable(false);
                } else {
                    setButtonEnable(true);
                }
                break;
        }
    }

    @Override
    public void goToIndex() {
        // Opens MainActivity and then closes this screen through the base class's toFinish.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        toFinish();
    }

    /**
     * Any String posted on the default bus leads to goToIndex, whatever its content.
     * ThreadMode.MAIN keeps the activity launch on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(String event) {
        goToIndex();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Rechecks on every change in any of the four fields. The watcher does not tell which
        // field changed.
        initButtonEnable();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so the authorization started by getPlatformInfo can
        // finish and reach umAuthListener.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the pending countdown tick so it no longer updates views after destruction.
        handler.removeCallbacks(runnable);
        EventBus.getDefault().unregister(this);
    }

    @BindView(R.id.third_platform_wechat)
    ImageView thirdPlatformWechat;
    @BindView(R.id.third_platform_qq)
    ImageView thirdPlatformQq;
    @BindView(R.id.third_platform_weibo)
    ImageView thirdPlatformWeibo;
    @BindView(R.id.user_login_go_to_protocol_page)
    TextView userLoginGoToProtocolPage;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back behaves like the cancel button: it sets RESULT_OK, finishes, and consumes the key.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            setResult(RESULT_OK);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the agreement link is routed here. Every other view has its own listener.
        switch (v.getId()) {
            case R.id.user_login_go_to_protocol_page: //用户协议
                jumpToWebViewActivity(U.mUrlAgreement, "用户协议");
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch down, if the soft keyboard is showing and SoftKeyboardUtils judges the
        // touch should hide it, the keyboard is hidden for the focused view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //让键盘消失
            View v = getCurrentFocus();
            if (SoftKeyboardUtils.isSoftShowing(this)) {
                if (SoftKeyboardUtils.isShouldHideInput(v, ev)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        // Returning true consumes the touch, so the tap only closes the keyboard
                        // and does not reach the view under it.
                        return true;
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
