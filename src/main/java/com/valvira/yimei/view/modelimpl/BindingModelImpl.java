/*
 * Implements the phone-binding model by turning each call into an HTTP POST through HttpPost, with
 * the server's reply delivered to the caller's JsonCallback. The bind request is sent with the
 * user's token and the caller's map as is. The code request is sent without a token, using a map
 * built from the mobile number and the push id.
 */
package com.valvira.yimei.view.modelimpl;

import android.content.Context;

import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.login.UserLoginBean;
import com.valvira.yimei.view.contract.BindingPhoneContract;

import java.util.Map;

public class BindingModelImpl implements BindingPhoneContract.Model {

    @Override
    public void bindingPhone(Context context, String url, Map<String, String> params, JsonCallback<BaseResponse<UserLoginBean>> callback) {
        // The params go through unchanged, and BindingPhonePresenter later reads openFlag from
        // this same map.
        HttpPost.doPostWithToken(context, url, params, callback);
    }

    @Override
    public void getCode(Context context, String url, String loginName, String pushId, JsonCallback<BaseResponse<String>> callback) {
        // Builds a two-entry form of mobile and pushId, with loginName sent under the key mobile.
        HttpPost.doPostWithoutToken(context, url, new MapHelper()
                .params("mobile", loginName)
                .param("pushId", pushId)
                .build(), callback);
    }
}
