/*
 * Drives the phone-binding screen: it requests a verification code, sends the bind form, and on a
 * status-1 reply logs the user in across the app. That login stores the user in App and saves chat
 * credentials and profile data locally. It then signs in to the Hyphenate chat server, registers a
 * JPush alias and account-type tags, and sends the view to the index. Every outcome reaches the
 * view through getView().
 */
package com.valvira.yimei.view.presenter;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.valvira.yimei.app.App;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.basemvp.MvpPresenter;
import com.valvira.yimei.cache.UserCacheManager;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.login.UserLoginBean;
import com.valvira.yimei.utils.SPUtils;
import com.valvira.yimei.view.contract.BindingPhoneContract;
import com.valvira.yimei.view.modelimpl.BindingModelImpl;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class BindingPhonePresenter extends MvpPresenter<BindingPhoneContract.View> implements BindingPhoneContract.Presenter {

    /**
     * Created once in the constructor and used for both the code request and the bind request.
     */
    private BindingPhoneContract.Model model;

    public BindingPhonePresenter(Context context) {
        super(context);
        model = new BindingModelImpl();
    }

    @Override
    public void getCode(String url, String loginName, String pushId) {
        // Loading is tied to the request lifecycle: onStart shows it and onFinish hides it, so the
        // indicator clears on success and on failure alike.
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
                // The super call runs first, so JsonCallback's own error handling happens before
                // the view shows the exception's localized message.
                getView().showError(response.getException().getLocalizedMessage());
            }
        });
    }

    @Override
    public void bindingPhone(String url, final Map<String, String> params) {
        // Loading is shown here rather than in onStart, and this callback has no onFinish, so it
        // is hidden by onSuccessLogin on status 1 or by onError.
        getView().showLoading();
        model.bindingPhone(mContext, url, params, new JsonCallback<BaseResponse<UserLoginBean>>() {
            @Override
            public void onSuccess(Response<BaseResponse<UserLoginBean>> response) {
                // Status 1 marks a successful bind; any other status runs no code in this method.
                if (response.body().status == 1)
                {
                    // openFlag must be a numeric string in params, because Integer.valueOf throws
                    // NumberFormatException on null or on non-digits; for example, "2" stores 2
                    // under mSHARE_MEDIA.
                    SPUtils.putInt("mSHARE_MEDIA", Integer.valueOf(params.get("openFlag")));
                    onSuccessLogin(response.body().data);
                }
            }

            @Override
            public void onError(Response response) {
                super.onError(response);
                getView().hideLoading();
            }
        });
    }


    /**
     * Runs the post-login steps in order: hide loading, store the user, save chat credentials and
     * the profile cache, start the chat login, register the push alias and tags, then navigate. It
     * dereferences getCustomer() and getUserInfo() without null checks, so both must be present.
     */
    public void onSuccessLogin(UserLoginBean userLoginBean) {
        getView().hideLoading();
        getView().showToast("登录成功");
        App.getInstance().setUserInfo(userLoginBean);
        // Concatenating with an empty string turns the customer id into text (for example, 1024
        // becomes "1024"), which is used as the chat user name and passed to
        // UserCacheManager.save.
        String imUserName = "" + userLoginBean.getCustomer().getUserInfo().getCustomerId();
        SPUtils.putString("EXTRA_IM_USER_NAME",imUserName);
        // The same fixed password string is stored here and passed to imLogin below, so the two
        // must stay identical.
        SPUtils.putString("EXTRA_IM_PASSWORD","IM_PASSWORD_PLACEHOLDER");
        UserCacheManager.save(imUserName,userLoginBean.getCustomer().getUserInfo().getCustomerNickName(),userLoginBean.getCustomer().getUserInfo().getImageUrl(), userLoginBean.getCustomer().getUserInfo().getCustomerFlag());
        // The chat login runs asynchronously and its outcome is only logged, so the steps after
        // it, navigation included, do not wait for it.
        imLogin(imUserName,"IM_PASSWORD_PLACEHOLDER");
        //推送别名
        JPushInterface.setAlias(mContext, 257,"" + userLoginBean.getCustomer().getUserInfo().getCustomerId());

        Set<String> tagsSet = new HashSet<>();
        // Flag 1 yields {accountCustomer}, flag 2 yields {accountProxy}, and any other flag leaves
        // the set empty, which is still passed to setTags.
        switch (userLoginBean.getCustomer().getUserInfo().getCustomerFlag()) {
            //普通客户
            case 1:
                tagsSet.add("accountCustomer");
                break;
            //医美代理
            case 2:
                tagsSet.add("accountProxy");
                break;
            default:
                break;
        }
        JPushInterface.setTags(mContext, 291,tagsSet);
        // Navigation comes last, so every synchronous step above has run before the index screen
        // opens.
        getView().goToIndex();
    }

    /**
     * Signs in to the Hyphenate chat server. On success it loads all groups and conversations into
     * the client; on failure it only writes a log line, and the view is not told.
     */
    private void imLogin(String imUserName, String imPassword) {
        EMClient.getInstance().login(imUserName,imPassword,new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.d("IMlog", "登录聊天服务器成功！");
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                Log.d("IMlog", "登录聊天服务器失败！");
            }
        });
    }

}
