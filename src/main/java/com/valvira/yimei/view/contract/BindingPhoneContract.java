/*
 * Defines the view, model and presenter interfaces for binding a phone number. The view asks the
 * presenter for a code or a bind without passing a Context. The presenter adds its own context
 * when calling the model. The model answers through a JsonCallback, and the presenter turns that
 * outcome into view calls such as getCodeFinished or goToIndex.
 */
package com.valvira.yimei.view.contract;

import android.content.Context;

import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.basemvp.BasePresenter;
import com.valvira.yimei.basemvp.BaseView;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.login.UserLoginBean;

import java.util.Map;

public class BindingPhoneContract {

    public interface View extends BaseView {

        //获取验证码成功
        void getCodeFinished();

        /**
         * BindingPhonePresenter calls this only after a bind reply with status 1 has been stored
         * as the logged-in user.
         */
        void goToIndex();

    }

    public interface Model {

        void getCode(Context context, String url, String loginName, String pushId, JsonCallback<BaseResponse<String>> callback);

        /**
         * The params map is sent unchanged, and BindingPhonePresenter reads its openFlag entry as
         * an integer after a successful reply.
         */
        void bindingPhone(Context context, String url, Map<String, String> params, JsonCallback<BaseResponse<UserLoginBean>> callback);
    }

    public interface Presenter extends BasePresenter<View> {

        void getCode(String url, String loginName, String pushId);

        void bindingPhone(String url, Map<String, String> params);
    }
}
