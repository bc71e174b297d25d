/*
 * Changes the account password. initView sizes the three field hints, makes the activity the text
 * watcher of each field and the click listener of the submit button, and starts with the button
 * disabled. Each text change enables the button only when all three trimmed fields have text. On
 * click the new and confirm values must match, and the new value must differ from the old one.
 * Then doPostSubmit encrypts all three and sends them in a PUT with token. Status 1 closes the
 * screen, and any other status shows the server message.
 */
package com.valvira.yimei.ui.me;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.utils.SecretUtils;
import com.valvira.yimei.utils.SoftKeyboardUtils;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.utils.UiUtils;
import com.lzy.okgo.model.Response;

public class ModifyPasswordActivity extends BaseHeaderActivity implements TextWatcher, View.OnClickListener {

    @BindView(R.id.password_edit_old)
    EditText passwordEditOld;
    @BindView(R.id.password_edit_new)
    EditText passwordEditNew;
    @BindView(R.id.password_edit_confirm)
    EditText passwordEditConfirm;
    @BindView(R.id.password_btn_submit)
    Button passwordBtnSubmit;

    @Override
    protected void initView() {
        setHeaderTitle("修改密码");

        SpannableString ss = new SpannableString(UiUtils.getString(R.string.hint_input_old_password));//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16, true);//设置字体大小 true表示单位是sp
        // The span runs from index 0 to the hint's length, so the whole hint is resized, not just
        // part of it.
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        passwordEditOld.setHint(new SpannedString(ss));
        // The same watcher instance serves all three fields, so onTextChanged re-reads every field
        // instead of using the changed text.
        passwordEditOld.addTextChangedListener(this);

        SpannableString ss1 = new SpannableString(UiUtils.getString(R.string.hint_input_new_password));//定义hint的值
        AbsoluteSizeSpan ass1 = new AbsoluteSizeSpan(16, true);//设置字体大小 true表示单位是sp
        ss1.setSpan(ass1, 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        passwordEditNew.setHint(new SpannableString(ss1));
        passwordEditNew.addTextChangedListener(this);

        SpannableString ss2 = new SpannableString(UiUtils.getString(R.string.hint_input_confirm_password));//定义hint的值
        AbsoluteSizeSpan ass2 = new AbsoluteSizeSpan(16, true);//设置字体大小 true表示单位是sp
        ss2.setSpan(ass2, 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        passwordEditConfirm.setHint(new SpannedString(ss2));
        passwordEditConfirm.addTextChangedListener(this);

        passwordBtnSubmit.setOnClickListener(this);
        // The button starts disabled because every field is empty at first; onTextChanged enables
        // it once all three have text.
        setButtonEnable(false);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.password_btn_submit:

                // The mismatch check runs first and uses trimmed values, so "abc " and "abc" count
                // as equal; new "a1" with confirm "a2" stops here with no request.
                if (!getNewPassword().equals(getConfirmPassword())) {
                    ToastUtil.showToastError("两次输入的密码不一致");
                    return;
                }

                // This is reached only when new equals confirm, so it also rejects a confirm value
                // equal to the old password.
                if (getNewPassword().equals(getOldPassword())) {
                    ToastUtil.showToastError("新密码不能与原密码一致");
                    return;
                }

                doPostSubmit();
                break;

            default:
                break;
        }

    }

    private void doPostSubmit() {
        showLoading();
        // Each password is encrypted with SecretUtils before it goes into the request map, under
        // the keys oldPassword, newPassword and confirmPassword.
        HttpPost.doPutWithToken(this, U.URL_PASSWORD, new MapHelper()
                .params("oldPassword", SecretUtils.encrypt(getOldPassword()))
                .param("newPassword", SecretUtils.encrypt(getNewPassword()))
                .param("confirmPassword", SecretUtils.encrypt(getConfirmPassword()))
                .build(), new JsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                // Only status 1 counts as success and closes the screen; any other status keeps
                // the fields as typed and shows the body's message.
                if (response.body().status == 1) {

                    ToastUtil.showToastSuccess("修改成功");
                    toFinish();
                } else {
                    ToastUtil.showToastError(response.body().getMsg());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // This closes the loading shown at the start of doPostSubmit, whatever the
                // outcome.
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
            passwordBtnSubmit.setEnabled(true);
            passwordBtnSubmit.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_login_button));
        } else {
            passwordBtnSubmit.setEnabled(false);
            passwordBtnSubmit.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_login_button_unenable));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: old "x", new "y" and confirm empty gives false and keeps the button disabled;
        // typing "y" into confirm makes all three non-empty and enables it. Fields holding only
        // spaces count as empty because the getters trim.
        setButtonEnable(!TextUtils.isEmpty(getOldPassword()) && !TextUtils.isEmpty(getNewPassword()) && !TextUtils.isEmpty(getConfirmPassword()));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private String getOldPassword() {
        return passwordEditOld.getText().toString().trim();
    }

    private String getNewPassword() {
        return passwordEditNew.getText().toString().trim();
    }

    private String getConfirmPassword() {
        return passwordEditConfirm.getText().toString().trim();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the keyboard is hidden at the start of a tap, not on
        // move or release.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (SoftKeyboardUtils.isSoftShowing(this)) {//隐藏软键盘的操作
                // SoftKeyboardUtils decides from the focused view and the event whether this touch
                // should close the keyboard.
                if (SoftKeyboardUtils.isShouldHideInput(v, ev)) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        // Returning true consumes the touch, so the tap that hides the keyboard is
                        // not passed to the view under it.
                        return true;
                    }
                }
            }
        }
        // Every other touch, including ACTION_DOWN when no keyboard is hidden, goes through normal
        // dispatch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 布局ID
     */
    @Override
    public int getContentLayoutId() {
        return R.layout.activity_modifypassword;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

}
