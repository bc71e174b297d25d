/*
 * Implements the login model over HttpPost, where every request is a POST sent without a token to
 * a fixed address from U. The two login methods share U.URL_LOGIN and build the same three-key
 * form, except that one carries code and the other password. The code request goes to
 * U.URL_LOGIN_CODE regardless of the url passed. Every reply reaches the caller's JsonCallback
 * unchanged.
 */
package com.valvira.yimei.view.modelimpl;

import android.content.Context;

import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.login.UserLoginBean;
import com.valvira.yimei.view.contract.UserLoginContract;

public class UserLoginModelImpl implements UserLoginContract.Model {

    @Override
    public void loginWithCode(Context context, String loginName, String code, String pushId, JsonCallback<BaseResponse<UserLoginBean>> callback) {
        // The form holds loginName, code and pushId, and the callback expects a UserLoginBean.
        HttpPost.doPostWithoutToken(context, U.URL_LOGIN, new MapHelper()
                .params("loginName", loginName)
                .param("code", code)
                .param("pushId", pushId)
                .build(), callback);
    }

    @Override
    public void loginWithPassword(Context context, String loginName, String password, String pushId, JsonCallback<BaseResponse<UserLoginBean>> callback) {
        // Uses the same endpoint and form shape as loginWithCode, with password in place of code.
        HttpPost.doPostWithoutToken(context, U.URL_LOGIN, new MapHelper()
                .params("loginName", loginName)
                .param("password", password)
                .param("pushId", pushId)
                .build(), callback);
    }

    @Override
    public void getCode(Context context, String url, String loginName, String pushId, JsonCallback<BaseResponse<String>> callback) {
        // Sends to U.URL_LOGIN_CODE; the url argument is not read, and loginName travels under the
        // key mobile.
        HttpPost.doPostWithoutToken(context, U.URL_LOGIN_CODE, new MapHelper()
                .params("mobile", loginName)
                .param("pushId", pushId)
                .build(), callback);
    }


}
