/*
 * Runs a phone-number registration screen that has a verification-code countdown and WeChat or QQ
 * sign-in through UMShareAPI. initView wires the listeners, sets hint sizes and resumes any
 * countdown stored in endTimeRegister. Edits to the three input fields turn the submit button on
 * only when all three hold text. Code requests and registration go to the presenter, and the
 * getCodeFinished callback starts a two-minute countdown that a Handler runnable redraws once a
 * second. A platform sign-in fills stringMap in umAuthListener, then initUpHTTP asks the server
 * whether that account is bound: bound accounts log in through the presenter and the others open
 * BindingPhoneActivity.
 */
package com.valvira.yimei.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.valvira.yimei.app.App;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.basemvp.BaseMvpBarActivity;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.utils.LogUtils;
import com.valvira.yimei.utils.NavigationBarUtil;
import com.valvira.yimei.utils.SPUtils;
import com.valvira.yimei.utils.SecretUtils;
import com.valvira.yimei.utils.SoftKeyboardUtils;
import com.valvira.yimei.utils.StatusBarUtil;
import com.valvira.yimei.view.contract.RegisterContract;
import com.valvira.yimei.view.presenter.RegisterPresenter;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own TextWatcher for all three input fields and as the click listener for the
 * protocol link only; every other button gets its own anonymous listener in initView.
 */
public class RegisterActivity extends BaseMvpBarActivity<RegisterContract.View, RegisterPresenter> implements RegisterContract.View, TextWatcher, View.OnClickListener {
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.register_cancel)
    ImageView registerCancel;
    @BindView(R.id.input_phone_number_edt)
    EditText inputPhoneNumberEdt;
    @BindView(R.id.input_with_phone_get_phone_message_verify_tv)
    TextView inputWithPhoneGetPhoneMessageVerifyTv;
    @BindView(R.id.input_with_phone_phone_message_verify_edt)
    EditText inputWithPhonePhoneMessageVerifyEdt;
    @BindView(R.id.register_commit_btn)
    Button registerCommitBtn;
    @BindView(R.id.register_input_view)
    CardView registerInputView;

    @BindView(R.id.third_platform_wechat)
    ImageView thirdPlatformWechat;
    @BindView(R.id.third_platform_qq)
    ImageView thirdPlatformQq;
    @BindView(R.id.third_platform_weibo)
    ImageView thirdPlatformWeibo;
    @BindView(R.id.input_with_explain_tv)
    TextView inputWithExplainTv;
    @BindView(R.id.input_invite_number_edt)
    EditText inputInviteNumberEdt;
    @BindView(R.id.register_go_to_protocol_page)
    TextView registerGoToProtocolPage;


    /**
     * Holds the countdown deadline as epoch milliseconds written as a decimal string; an empty
     * string means no countdown. It is read with Long.parseLong, so any other non-empty text would
     * throw.
     */
    public String endTimeRegister="";
    /**
     * Gates the countdown runnable, which does nothing while this is false; both the restore
     * branch in initView and getCodeFinished set it to true.
     */
    private boolean needWait=false;

    @Override
    public RegisterPresenter initPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public void init() {
        super.init();
        // Picks a transparent status bar mode depending on whether the device shows a navigation
        // bar.
        if (NavigationBarUtil.hasNavigationBar(this)) {
            StatusBarUtil.setTransparentNO(this);
        } else {
            StatusBarUtil.setTransparent(this);
        }
    }

    @Override
    protected void initView() {
        if (statusBar!=null){
            // Gives the spacer view the real status bar height so that the form starts below the
            // transparent bar.
            ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
            layoutParams.height= StatusBarUtil.getStatusBarHeight(this);
            statusBar.setLayoutParams(layoutParams);
        }
        // Registers for events here, and onDestroy unregisters; EventBus throws if the same
        // subscriber is registered twice.
        EventBus.getDefault().register(this);
        registerCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        inputWithExplainTv.setVisibility(View.GONE);

        registerGoToProtocolPage.setOnClickListener(this);
        // Each hint is wrapped in a 16dip AbsoluteSizeSpan, so the hint keeps that size whatever
        // text size the field uses.
        SpannableString spannableString = new SpannableString("请输入您的手机号");
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(16,true);
        spannableString.setSpan(absoluteSizeSpan,0,spannableString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString spannedString = new SpannedString(spannableString);
        inputPhoneNumberEdt.setHint(spannedString);
        // Every edit in the phone, code and invite fields goes back through onTextChanged to
        // recompute whether the submit button is enabled.
        inputPhoneNumberEdt.addTextChangedListener(this);

        SpannableString spannableString1 = new SpannableString("请输入您的验证码");
        AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan(16,true);
        spannableString1.setSpan(absoluteSizeSpan1,0,spannableString1.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        inputWithPhonePhoneMessageVerifyEdt.setHint(new SpannableString(spannableString1));
        inputWithPhonePhoneMessageVerifyEdt.addTextChangedListener(this);

        SpannableString spannableString2 = new SpannableString("请输入您的邀请码");
        AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(16,true);
        spannableString2.setSpan(absoluteSizeSpan2,0,spannableString2.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        inputInviteNumberEdt.setHint(new SpannableString(spannableString2));
        inputInviteNumberEdt.addTextChangedListener(this);


        // Starts disabled because all three fields are empty when the screen opens.
        setButtonEnable(false);

        inputWithPhoneGetPhoneMessageVerifyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty phone number shows an error. A number that SecretUtils.isPhone rejects
                // sends nothing and shows nothing here. The push id is read from SPUtils and
                // defaults to an empty string.
                String inputPhone = inputPhoneNumberEdt.getText().toString();
                if (TextUtils.isEmpty(inputPhone)) {
                    showError("手机号码不能为空");
                    return;
                }

                if (SecretUtils.isPhone(inputPhone)) {
                    mPresenter.getCode(U.URL_REGISTER_CODE, inputPhone, SPUtils.getString("pushId",""));
                }
            }
        });
        registerCommitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the phone number is checked before submitting; the code and invite fields
                // are known to be non-empty because the button is enabled only in that state.
                String inputPhone = inputPhoneNumberEdt.getText().toString();
                String phoneMessageCode = inputWithPhonePhoneMessageVerifyEdt.getText().toString();
                String inviteNumberCode = inputInviteNumberEdt.getText().toString();

                if (SecretUtils.isPhone(inputPhone)) {
                    mPresenter.register(U.URL_REGISTER, inputPhone, phoneMessageCode, inviteNumberCode);
                }
            }
        });

        // WeChat and QQ share umAuthListener, so the platform result is handled in its onComplete,
        // onError or onCancel.
        thirdPlatformWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //授权开始
                UMShareAPI.get(RegisterActivity.this).getPlatformInfo(RegisterActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
            }
        });
        thirdPlatformQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //授权开始
                UMShareAPI.get(RegisterActivity.this).getPlatformInfo(RegisterActivity.this, SHARE_MEDIA.QQ, umAuthListener);
            }
        });
        thirdPlatformWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Weibo only shows a message, so no button on this screen starts a Weibo sign-in.
                showError("暂无开放");
            }
        });



        // Resumes a countdown that is still running by drawing the remaining seconds at once,
        // before the runnable's first tick. For example, a deadline 90,500 ms ahead shows 90s,
        // because the division truncates. With the default empty deadline this branch is skipped.
        if (!TextUtils.isEmpty(endTimeRegister)&&System.currentTimeMillis()<Long.parseLong(endTimeRegister)){
            needWait=true;
            long l = Long.parseLong(endTimeRegister) - System.currentTimeMillis();
            inputWithPhoneGetPhoneMessageVerifyTv.setText("重试（"+l/1000+"s）");
            inputWithPhoneGetPhoneMessageVerifyTv.setEnabled(false);
            inputWithPhoneGetPhoneMessageVerifyTv.setTextColor(ContextCompat.getColor(this,R.color.colorDisable));
        }
        // Always posts the runnable; it returns without doing anything unless needWait is set.
        doCountDown();
    }

    /**
     * Created while the activity is constructed on the main thread, so the runnable runs on the UI
     * thread and may update views.
     */
    private Handler handler = new Handler();
    /**
     * On each tick, if the deadline is still ahead, it redraws the seconds left and posts itself
     * again in 1000 ms. Otherwise it restores the enabled, highlighted label and stops posting.
     * Example: with 1,500 ms left it shows 1s, then 0s a second later, and on the next tick it
     * resets.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器
            if (needWait){
                String endTimeString = endTimeRegister;
                // Stops without posting again, which ends the chain when no deadline is stored.
                if (TextUtils.isEmpty(endTimeString)){
                    return;
                }
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis<(Long.parseLong(endTimeString))){
                    long l = Long.parseLong(endTimeString) - System.currentTimeMillis();
                    inputWithPhoneGetPhoneMessageVerifyTv.setText("重试（"+l/1000+"s）");
                    inputWithPhoneGetPhoneMessageVerifyTv.setEnabled(false);
                    inputWithPhoneGetPhoneMessageVerifyTv.setTextColor(ContextCompat.getColor(RegisterActivity.this,R.color.colorDisable));
                    handler.postDelayed(this, 1000);
                }else {
                    inputWithPhoneGetPhoneMessageVerifyTv.setText("获取验证码");
                    inputWithPhoneGetPhoneMessageVerifyTv.setEnabled(true);
                    inputWithPhoneGetPhoneMessageVerifyTv.setTextColor(ContextCompat.getColor(RegisterActivity.this,R.color.colorLoginChecked));

                }
            }
        }
    };
    private void doCountDown() {
        // Posts for immediate execution. Each call starts a new chain of ticks, and that chain
        // ends only once the deadline passes or no deadline is stored.
        handler.post(runnable);
    }



    /**
     * Request body for the binding check. onComplete fills it, initUpHTTP sends it, and
     * BindingPhoneActivity receives it when the account is not yet bound.
     */
    private Map<String, String> stringMap;
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtils.e(TAG, share_media.getName());
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // openFlag marks the platform as 1 for WeChat, 2 for QQ and 3 for Sina; the Sina
            // branch uses the openid as the nickname. Any other platform leaves stringMap as it
            // was before the request is sent.
            switch (platform) {
                case WEIXIN:
                    stringMap = new MapHelper()
                            .params("openId", data.get("openid"))
                            .param("openFlag", "1")
                            .param("pushId", App.getInstance().getPushId())
                            .param("headImg", data.get("profile_image_url"))
                            .param("nickName", data.get("name"))
                            .build();
                    break;
                case QQ:
                    stringMap = new MapHelper()
                            .params("openId", data.get("openid"))
                            .param("openFlag", "2")
                            .param("pushId", App.getInstance().getPushId())
                            .param("headImg", data.get("profile_image_url"))
                            .param("nickName", data.get("name"))
                            .build();
                    break;
                case SINA:
                    stringMap = new MapHelper()
                            .params("openId", data.get("openid"))
                            .param("openFlag", "3")
                            .param("pushId", App.getInstance().getPushId())
                            .param("headImg", data.get("profile_image_url"))
                            .param("nickName", data.get("openid"))
                            .build();
                    break;
            }
            initUpHTTP();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            showError(t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            showError("取消了");
        }

    };

    String openid;
    private void initUpHTTP() {
        // Shows the loading indicator before the post; onFinish hides it whether the request
        // succeeds or fails.
        showLoading();
        HttpPost.doPostWithToken(RegisterActivity.this, U.URL_IsBanDing, stringMap,
                new JsonCallback<BaseResponse<UserLoginBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<UserLoginBean>> response) {
                        // Status 1 means the server answered normally. isBanding equal to 1 means
                        // the account is already bound: the numeric openFlag is saved under
                        // mSHARE_MEDIA and the presenter completes the login. Any other value
                        // opens BindingPhoneActivity with the same map.
                        if (response.body().status == 1) {
                            if (response.body().data.getIsBanding()==1){
                                SPUtils.putInt("mSHARE_MEDIA",Integer.valueOf(stringMap.get("openFlag")));
                                mPresenter.onSuccessLogin(response.body().data);
                            }else {
                                BindingPhoneActivity.start(RegisterActivity.this, stringMap);
                            }
                        } else {
                            showError(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoading();
                    }
                });
    }

    /**
     * Any String posted on the default bus closes this screen on the main thread, whatever its
     * content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(String str) {
        goToIndex();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_noheader;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending ticks so that the runnable does not update views after the activity is
        // destroyed.
        handler.removeCallbacks(runnable);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Runs after every character change in any of the three watched fields.
        initButtonEnable();
    }

    private void initButtonEnable() {
        // Enables submit only when the phone, code and invite fields are all non-empty. For
        // example, a phone and code with an empty invite field keeps the button disabled, so the
        // invite code is required in practice.
        setButtonEnable(!TextUtils.isEmpty(inputPhoneNumberEdt.getText().toString())
                && !TextUtils.isEmpty(inputWithPhonePhoneMessageVerifyEdt.getText().toString())
                && !TextUtils.isEmpty(inputInviteNumberEdt.getText().toString())
        );
    }

    private void setButtonEnable(boolean b) {
        // Sets the enabled state and the background drawable together, so the button's look always
        // matches whether it can be pressed.
        if (b) {
            registerCommitBtn.setEnabled(true);
            registerCommitBtn.setBackground(ContextCompat.getDrawable(this,R.drawable.bg_login_button));
        } else {
            registerCommitBtn.setEnabled(false);
            registerCommitBtn.setBackground(ContextCompat.getDrawable(this,R.drawable.bg_login_button_unenable));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void getCodeFinished() {
        // 60*2*1000 is 120,000 ms, so the deadline is two minutes from now, stored as a string to
        // match endTimeRegister.
        long l = System.currentTimeMillis() + (60*2*1000);
        endTimeRegister=l + "";
        needWait=true;
        doCountDown();
    }

    @Override
    public void goToIndex() {
        toFinish();
    }

    @Override
    public void onClick(View view) {
        // Only the protocol link is routed through this listener; any other id falls through to
        // the default case and does nothing.
        switch (view.getId()) {
            case R.id.register_go_to_protocol_page:
                jumpToWebViewActivity(U.mUrlAgreement, "用户协议");
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When a touch goes down while the soft keyboard is showing and SoftKeyboardUtils says the
        // touch should hide it, the keyboard is closed and the event is consumed, so that tap does
        // not reach the view under it. Every other touch is dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (SoftKeyboardUtils.isSoftShowing(RegisterActivity.this)) {
                if (SoftKeyboardUtils.isShouldHideInput(v, ev)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        return true;
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Also passes each activity result on to UMShareAPI, so that it can see the results of the
        // sign-in screens it opened for the WeChat and QQ buttons.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
