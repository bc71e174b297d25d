/*
 * Implements the profile model with a single token-bearing GET through HttpPost, passing the
 * CustomerBean reply straight to the caller's callback.
 */
package com.valvira.yimei.view.modelimpl;

import android.content.Context;

import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.me.bean.CustomerBean;
import com.valvira.yimei.view.contract.MeContract;

public class MeModelImpl implements MeContract.Model {

    @Override
    public void getUserDoGet(Context context, String url, JsonCallback<BaseResponse<CustomerBean>> callback) {
        // No parameters are added, so the url must carry everything the request needs; MePresenter
        // passes U.URL_CUSTOMER when it fetches on its own.
        HttpPost.doGetWithTokenCache(context, url, callback);
    }
}
