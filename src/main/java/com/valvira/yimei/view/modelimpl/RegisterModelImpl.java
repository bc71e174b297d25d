/*
 * Implements the registration model over HttpPost, sending both calls as POSTs without a token and
 * passing each reply to the caller's JsonCallback. Registration goes to the caller's url with
 * loginName, code and inviteCode. The code request always targets U.URL_REGISTER_CODE, whatever
 * url is passed.
 */
package com.valvira.yimei.view.modelimpl;

import android.content.Context;

import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.view.contract.RegisterContract;

public class RegisterModelImpl implements RegisterContract.Model {

    @Override
    public void register(Context context, String url, String loginName, String code, String inviteCode, JsonCallback<BaseResponse<String>> callback) {
        // Unlike in the code request, the phone number is sent here under the key loginName, not
        // mobile.
        HttpPost.doPostWithoutToken(context, url, new MapHelper()
                .params("loginName", loginName)
                .param("code", code)
                .param("inviteCode", inviteCode)
                .build(), callback);
    }

    @Override
    public void getCode(Context context, String url, String loginName, String pushId, JsonCallback<BaseResponse<String>> callback) {
        // Sends to U.URL_REGISTER_CODE whatever url the caller gave, with loginName under the key
        // mobile and the pushId alongside.
        HttpPost.doPostWithoutToken(context, U.URL_REGISTER_CODE, new MapHelper()
                .params("mobile", loginName)
                .param("pushId", pushId)
                .build(), callback);
    }
}
