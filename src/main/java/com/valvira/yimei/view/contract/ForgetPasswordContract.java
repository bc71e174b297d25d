/*
 * Defines the view, model and presenter interfaces for resetting a forgotten password. The
 * presenter forwards each request to the model with its own Context and turns the JsonCallback
 * result into view calls. After a successful reset the presenter closes the hosting screen itself
 * rather than calling the view.
 */
package com.valvira.yimei.view.contract;

import android.content.Context;

import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.basemvp.BasePresenter;
import com.valvira.yimei.basemvp.BaseView;
import com.valvira.yimei.http.callback.JsonCallback;

public class ForgetPasswordContract {

    public interface View extends BaseView {
        /**
         * Called after the server answers a code request successfully.
         */
        void getCodeFinished();

    }

    public interface Model {

        /**
         * ForgetModelImpl sends loginName under the key mobile and password under newPassword.
         */
        void forgetPassword(Context context, String url, String loginName, String code, String password, JsonCallback<BaseResponse<String>> callback);

        void getCode(Context context, String url, String loginName, String pushId, JsonCallback<BaseResponse<String>> callback);

    }

    public interface Presenter extends BasePresenter<View> {

        void getCode(String url, String loginName, String pushId);

        void forgetPassword(String url,String loginName, String code, String password);

    }
}
