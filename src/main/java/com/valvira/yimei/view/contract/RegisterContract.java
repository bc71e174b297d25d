/*
 * Defines the interfaces for registering with a mobile number and a verification code. The
 * presenter drives the model with its own Context and reports back through getCodeFinished and
 * goToIndex. The model's register has an inviteCode parameter that the presenter's four-argument
 * register lacks.
 */
package com.valvira.yimei.view.contract;

import android.content.Context;

import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.basemvp.BasePresenter;
import com.valvira.yimei.basemvp.BaseView;
import com.valvira.yimei.http.callback.JsonCallback;

public class RegisterContract {

    public interface View extends BaseView {

        //获取验证码成功
        void getCodeFinished();

        void goToIndex();

    }

    public interface Model {

        /**
         * RegisterModelImpl posts loginName, code and inviteCode to the given url without a token.
         */
        void register(Context context, String url, String loginName, String code, String inviteCode, JsonCallback<BaseResponse<String>> callback);

        /**
         * RegisterModelImpl posts to the fixed U.URL_REGISTER_CODE rather than to the url passed
         * here.
         */
        void getCode(Context context, String url, String loginName, String pushId, JsonCallback<BaseResponse<String>> callback);

    }

    public interface Presenter extends BasePresenter<View> {

        void getCode(String url, String loginName, String pushId);

        void register(String U, String loginName, String code, String order);

    }
}
