/*
 * Defines the interfaces for logging in either by verification code or by password. Both login
 * calls carry a pushId and deliver a UserLoginBean through the callback. Unlike getCode they take
 * no url, because UserLoginModelImpl posts both to the fixed U.URL_LOGIN. The view learns that a
 * code was sent through getCodeFinished and is moved on through goToIndex.
 */
package com.valvira.yimei.view.contract;

import android.content.Context;

import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.basemvp.BasePresenter;
import com.valvira.yimei.basemvp.BaseView;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.login.UserLoginBean;

public class UserLoginContract {

    public interface View extends BaseView {

        //获取验证码成功
        void getCodeFinished();

        void goToIndex();

    }

    public interface Model {

        /**
         * Sends loginName, code and pushId to U.URL_LOGIN; the password login uses the same
         * endpoint and sends password in place of code.
         */
        void loginWithCode(Context context, String loginName, String code, String pushId, JsonCallback<BaseResponse<UserLoginBean>> callback);

        void loginWithPassword(Context context, String loginName, String password, String pushId, JsonCallback<BaseResponse<UserLoginBean>> callback);

        /**
         * UserLoginModelImpl posts to U.URL_LOGIN_CODE, not to this url.
         */
        void getCode(Context context, String url, String loginName, String pushId, JsonCallback<BaseResponse<String>> callback);

    }

    public interface Presenter extends BasePresenter<View> {

        void loginWithCode(String loginName, String code, String pushId);

        void loginWithPassword(String loginName, String password, String pushId);

        void getCode(String url, String loginName, String pushId);

    }
}
