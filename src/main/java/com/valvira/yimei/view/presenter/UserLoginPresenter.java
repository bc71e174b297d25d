/*
 * Drives the login screen by sending code-based login, password-based login and verification-code
 * requests through UserLoginModelImpl and reporting back to the view through JsonCallback
 * overrides. Both login callbacks run the same post-login sequence, and onSuccessLogin runs it for
 * a UserLoginBean obtained elsewhere. The sequence clears the preference entry for the login name,
 * stores the user in App, saves the IM credentials and profile cache, starts the asynchronous
 * Hyphenate chat login, sets the JPush alias and role tags, and opens the index screen. Loading is
 * shown before each login request and hidden on both success and error.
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
import com.valvira.yimei.view.contract.UserLoginContract;
import com.valvira.yimei.view.modelimpl.UserLoginModelImpl;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.HashSet;
import java.util.Set;

public class UserLoginPresenter extends MvpPresenter<UserLoginContract.View> implements UserLoginContract.Presenter {

    /**
     * Created once in the constructor and shared by all three requests.
     */
    private UserLoginContract.Model model;

    public UserLoginPresenter(Context context) {
        super(context);
        model = new UserLoginModelImpl();
    }


    @Override
    public void loginWithCode(final String userName, String code, final String type) {
        getView().showLoading();
        model.loginWithCode(mContext, userName, code, type, new JsonCallback<BaseResponse<UserLoginBean>>() {
            @Override
            public void onSuccess(Response<BaseResponse<UserLoginBean>> response) {
                getView().showToast("登录成功");
                // Removes the entry keyed by the name the user typed, whereas onSuccessLogin
                // removes the one keyed by the login name in the response.
                SPUtils.remove(userName);
                // Everything below requires the success body to carry data with customer and user
                // info, since each field is read through that chain.
                App.getInstance().setUserInfo(response.body().data);
                // The customer id becomes a string, e.g. 1024 gives "1024", and is reused as IM
                // user name, cache entry name and JPush alias.
                String name = response.body().data.getCustomer().getUserInfo().getCustomerId() + "";
                SPUtils.putString("EXTRA_IM_USER_NAME", name);
                // Must equal the literal passed to imLogin two lines below; the two are written
                // separately.
                SPUtils.putString("EXTRA_IM_PASSWORD", "88888888");
                UserCacheManager.save(name, response.body().data.getCustomer().getUserInfo().getCustomerNickName(), response.body().data.getCustomer().getUserInfo().getImageUrl(), response.body().data.getCustomer().getUserInfo().getCustomerFlag());
                imLogin(name, "88888888");
                // The ints passed to setAlias and setTags are JPush sequence numbers that identify
                // each operation in its result callback.
                JPushInterface.setAlias(mContext, 257, "" + response.body().data.getCustomer().getUserInfo().getCustomerId());
                Set<String> tags = new HashSet<>();
                // Flag 1 maps to accountCustomer and flag 2 to accountProxy; any other value sends
                // an empty tag set.
                switch (response.body().data.getCustomer().getUserInfo().getCustomerFlag()) {
                    case 1:
                        tags.add("accountCustomer");
                        break;
                    case 2:
                        tags.add("accountProxy");
                        break;
                }
                JPushInterface.setTags(mContext, 291, tags);
                // Navigation runs before hideLoading here, while loginWithPassword hides the
                // indicator first.
                getView().goToIndex();
                getView().hideLoading();
            }

            @Override
            public void onError(Response<BaseResponse<UserLoginBean>> response) {
                // The base handler runs, then the indicator shown before the request is cleared.
                super.onError(response);
                getView().hideLoading();
            }
        });
    }


    @Override
    public void loginWithPassword(final String userName, String password, final String type) {
        getView().showLoading();
        model.loginWithPassword(mContext, userName, password, type, new JsonCallback<BaseResponse<UserLoginBean>>() {
            @Override
            public void onSuccess(Response<BaseResponse<UserLoginBean>> response) {
                getView().showToast("登录成功");
                SPUtils.remove(userName);
                App.getInstance().setUserInfo(response.body().data);
                String name = response.body().data.getCustomer().getUserInfo().getCustomerId() + "";
                SPUtils.putString("EXTRA_IM_USER_NAME", name);
                SPUtils.putString("EXTRA_IM_PASSWORD", "88888888");
                UserCacheManager.save(name, response.body().data.getCustomer().getUserInfo().getCustomerNickName(), response.body().data.getCustomer().getUserInfo().getImageUrl(), response.body().data.getCustomer().getUserInfo().getCustomerFlag());
                imLogin(name, "88888888");
                JPushInterface.setAlias(mContext, 257, "" + response.body().data.getCustomer().getUserInfo().getCustomerId());
                Set<String> tags = new HashSet<>();
                switch (response.body().data.getCustomer().getUserInfo().getCustomerFlag()) {
                    case 1:
                        tags.add("accountCustomer");
                        break;
                    case 2:
                        tags.add("accountProxy");
                        break;
                }
                JPushInterface.setTags(mContext, 291, tags);
                // Hides the indicator before navigating, the reverse of the code-login path.
                getView().hideLoading();
                getView().goToIndex();
            }

            @Override
            public void onError(Response<BaseResponse<UserLoginBean>> response) {
                super.onError(response);
                getView().hideLoading();
            }
        });

    }


    @Override
    public void getCode(String phone, String type, String token) {
        // Loading is tied to onStart and onFinish, so it clears on every outcome without the
        // success and error branches handling it.
        model.getCode(mContext, phone, type, token, new JsonCallback<BaseResponse<String>>() {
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
                // Only defers to the base handler; the indicator is already cleared by onFinish.
                super.onError(response);
            }
        });
    }


    /**
     * Asynchronous Hyphenate login whose result is only logged; on success all groups and
     * conversations are loaded into the client before the log line.
     */
    private void imLogin(String username, String password) {
        //输入用户名密码登录聊天服务器
        EMClient.getInstance().login(username, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                //如果加载的是conversation列表什么的就在这里实现
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.d("IMlog", "登录聊天服务器成功！");
            }

            @Override
            public void onError(int i, String s) {
                Log.d("IMlog", "登录聊天服务器失败！");

            }

            @Override
            public void onProgress(int i, String s) {
            }
        });
    }

    /**
     * Repeats the login callbacks' steps for a bean supplied by the caller, but never touches the
     * loading indicator, so a caller that showed it must hide it.
     */
    public void onSuccessLogin(UserLoginBean data) {
        //登录成功后清除该账号的缓存
        SPUtils.remove(data.getLoginName());
        getView().showToast("登录成功");
        App.getInstance().setUserInfo(data);
        //记录IM的状态
        String name = data.getCustomer().getUserInfo().getCustomerId() + "";

        SPUtils.putString("EXTRA_IM_USER_NAME", name);
        SPUtils.putString("EXTRA_IM_PASSWORD", "88888888");
        UserCacheManager.save(name, data.getCustomer().getUserInfo().getCustomerNickName(), data.getCustomer().getUserInfo().getImageUrl(), data.getCustomer().getUserInfo().getCustomerFlag());
        imLogin(name, "88888888");
        JPushInterface.setAlias(mContext, 257, "" + data.getCustomer().getUserInfo().getCustomerId());
        Set<String> tags = new HashSet<>();

        // Same mapping as the callbacks: 1 gives accountCustomer, 2 gives accountProxy, anything
        // else an empty set.
        switch (data.getCustomer().getUserInfo().getCustomerFlag()) {
            case 1:
                tags.add("accountCustomer");
                break;
            case 2:
                tags.add("accountProxy");
                break;
        }
        JPushInterface.setTags(mContext, 291, tags);
        getView().goToIndex();

    }
}
