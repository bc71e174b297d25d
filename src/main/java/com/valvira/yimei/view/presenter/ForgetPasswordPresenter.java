/*
 * Drives the forgot-password screen. getCode asks the model to send a verification code and
 * reports the result through the view. forgetPassword submits the reset and, on status 1, closes
 * the hosting Activity. Both calls use the Context given at construction, which forgetPassword
 * also casts to Activity.
 */
package com.valvira.yimei.view.presenter;

import android.app.Activity;
import android.content.Context;

import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.basemvp.MvpPresenter;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.view.contract.ForgetPasswordContract;
import com.valvira.yimei.view.modelimpl.ForgetModelImpl;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public class ForgetPasswordPresenter extends MvpPresenter<ForgetPasswordContract.View> implements ForgetPasswordContract.Presenter {

    /**
     * Created once in the constructor and used for both requests.
     */
    private ForgetPasswordContract.Model model;

    public ForgetPasswordPresenter(Context context) {
        super(context);
        model = new ForgetModelImpl();
    }

    @Override
    public void getCode(String url, String loginName, String pushId) {
        // Loading follows the request lifecycle through onStart and onFinish, so it clears however
        // the request ends.
        model.getCode(mContext, url, loginName, pushId, new JsonCallback<BaseResponse<String>>() {
            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                super.onStart(request);
                getView().showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().hideLoading();
            }

            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {
                getView().showToast("已获取验证码，请注意查收");
                getView().getCodeFinished();
            }

            @Override
            public void onError(Response<BaseResponse<String>> response) {
                super.onError(response);
                // The super call runs first, then the exception's localized message is shown.
                getView().showError(response.getException().getLocalizedMessage());
            }
        });
    }

    @Override
    public void forgetPassword(String url,String loginName, String code, String password) {
        // Loading is shown directly because this callback overrides neither onStart nor onFinish;
        // it is hidden on status 1 or in onError.
        getView().showLoading();
        model.forgetPassword(mContext, url,loginName, code, password, new JsonCallback<BaseResponse<String>>() {
            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {
                // On status 1 the toast shows, loading hides and the screen finishes; mContext
                // must be an Activity or the cast throws ClassCastException. Any other status runs
                // no code here.
                if (response.body().status == 1) {
                    getView().showToast("修改密码成功！");
                    getView().hideLoading();
                    ((Activity) (mContext)).finish();
                }
            }

            @Override
            public void onError(Response<BaseResponse<String>> response) {
                super.onError(response);
                // Hides the loading shown before the request, after JsonCallback's own error
                // handling has run.
                getView().hideLoading();
            }
        });
    }
}
