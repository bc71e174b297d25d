/*
 * Holds the logged-in user for the whole process and starts the shared services when the process
 * starts. onCreate stores the singleton and the application context, then initializes OkGo, JPush
 * and EMClient; other classes reach this state through App.getInstance(). Login data lives in two
 * SPUtils entries: the user json, and the token under Constant.TOKEN. getUserInfo keeps an
 * in-memory copy loaded on first use, setUserInfo and setCustomerBean write through to the stored
 * entries, and getIsLogin needs both entries filled.
 */
package com.valvira.yimei.app;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.valvira.yimei.ui.login.UserLoginBean;
import com.valvira.yimei.ui.me.bean.CustomerBean;
import com.valvira.yimei.utils.SPUtils;
import com.valvira.yimei.utils.StringUtils;
import com.lzy.okgo.OkGo;

/**
 * Application：保存登录用户，启动网络、推送、即时通讯。
 * 登录信息以 json 存在 SPUtils 的 EXTRA_USER_INFO_JSON，token 另存在 "token"（请求头由它来）。
 */
public class App extends Application {

    private static final String EXTRA_USER_INFO_JSON = "EXTRA_USER_INFO_JSON";

    private static App instance;

    public static Context mContext;

    /**
     * 屏幕宽度（像素）
     */
    public static int windowWidth;

    /**
     * 当前登录信息；未登录时为一个空的 UserLoginBean（customer 为 null）
     */
    private UserLoginBean userInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that App.getInstance() can be used from here on.
        instance = this;
        mContext = getApplicationContext();
        windowWidth = getResources().getDisplayMetrics().widthPixels;

        OkGo.getInstance().init(this);
        //极光推送：注册后 JpushNotification 收到注册广播并保存 pushId
        JPushInterface.init(this);
        //环信即时通讯
        EMClient.getInstance().init(this, new EMOptions());
    }

    public static App getInstance() {
        return instance;
    }

    /**
     * 从不返回 null：未登录时返回空的 UserLoginBean
     */
    public UserLoginBean getUserInfo() {
        if (userInfo == null) {
            String json = SPUtils.getString(EXTRA_USER_INFO_JSON, "");
            if (StringUtils.isNotEmpty(json)) {
                // Gson returns null for json such as "null", and the next check turns that into an
                // empty bean.
                userInfo = new Gson().fromJson(json, UserLoginBean.class);
            }
            if (userInfo == null) {
                userInfo = new UserLoginBean();
            }
        }
        return userInfo;
    }

    /**
     * 登录成功时保存登录信息和 token；传 null 即退出登录，清除两者
     */
    public void setUserInfo(UserLoginBean userInfo) {
        this.userInfo = userInfo;
        if (userInfo == null) {
            SPUtils.remove(EXTRA_USER_INFO_JSON);
            SPUtils.remove(Constant.TOKEN);
        } else {
            SPUtils.putString(EXTRA_USER_INFO_JSON, new Gson().toJson(userInfo));
            // The token goes into its own entry because getIsLogin reads it from there, not from
            // the bean.
            SPUtils.putString(Constant.TOKEN, userInfo.getToken());
        }
    }

    /**
     * 更新当前登录用户的资料（修改个人信息、刷新“我的”页后）
     */
    public void setCustomerBean(CustomerBean customerBean) {
        UserLoginBean bean = getUserInfo();
        bean.setCustomer(customerBean);
        // Before login the in-memory bean still takes the customer, but nothing is written,
        // because getIsLogin finds no token.
        if (getIsLogin()) {
            SPUtils.putString(EXTRA_USER_INFO_JSON, new Gson().toJson(bean));
        }
    }

    /**
     * 有 token 且有用户资料即为已登录
     */
    public boolean getIsLogin() {
        return StringUtils.isNotEmpty(SPUtils.getString(Constant.TOKEN, "")) && getUserInfo().getCustomer() != null;
    }

    /**
     * 极光推送的注册 id
     */
    public String getPushId() {
        String pushId = SPUtils.getString("pushId", "");
        // An empty stored id falls back to asking JPush directly.
        if (!StringUtils.isNotEmpty(pushId)) {
            pushId = JPushInterface.getRegistrationID(this);
        }
        return pushId;
    }
}
