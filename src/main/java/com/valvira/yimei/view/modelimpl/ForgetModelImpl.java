/*
 * Implements the password-reset model over HttpPost. The reset is sent as a PUT with the token
 * attached and carries mobile, code and newPassword. The code request is sent as a POST without a
 * token and carries mobile and pushId. In both cases the reply reaches the caller through the
 * JsonCallback it gave.
 */
package com.valvira.yimei.view.modelimpl;

import android.content.Context;

import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.view.contract.ForgetPasswordContract;

public class ForgetModelImpl implements ForgetPasswordContract.Model {

    @Override
    public void forgetPassword(Context context, String url, String loginName, String code, String password, JsonCallback<BaseResponse<String>> callback) {
        // Uses PUT rather than POST and attaches the token, unlike the code request below;
        // loginName travels as mobile and password as newPassword.
        HttpPost.doPutWithToken(context, url, new MapHelper()
                .params("mobile", loginName)
                .param("code", code)
                .param("newPassword", password)
                .build(), callback);
    }

    @Override
    public void getCode(Context context, String url, String loginName, String pushId, JsonCallback<BaseResponse<String>> callback) {
        // Posts to the caller's url without a token, using the same mobile and pushId form as the
        // other code requests.
        HttpPost.doPostWithoutToken(context, url, new MapHelper()
                .params("mobile", loginName)
                .param("pushId", pushId)
                .build(), callback);
    }
}
