// Stand-in for the Umeng share and sign-in service: shares are recorded in this process; sign-in answers from the "yimei.oauth.<name>" system property.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Third-party sign-in. There is no WeChat/QQ/Weibo here: a platform signs in only when the system
 * property "yimei.oauth.&lt;platform name&gt;" (e.g. "yimei.oauth.weixin", "yimei.oauth.qq") holds the
 * account's uid; then the profile map has "uid", "openid" and "name" set to it, "iconurl" and
 * "profile_image_url" empty. Otherwise the sign-in fails with onError. Callbacks run on the main
 * thread.
 */
public class UMShareAPI {

    public static final String PROPERTY_PREFIX = "yimei.oauth.";

    private static final int ACTION_GET_PROFILE = 2;
    private static final int ACTION_DELETE = 1;

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        final String uid = System.getProperty(PROPERTY_PREFIX + platform.getName());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (TextUtils.isEmpty(uid)) {
                    listener.onError(platform, ACTION_GET_PROFILE, new Throwable("没有可用的" + platform.getName() + "登录服务"));
                    return;
                }
                Map<String, String> data = new HashMap<>();
                data.put("uid", uid);
                data.put("openid", uid);
                data.put("name", uid);
                data.put("iconurl", "");
                data.put("profile_image_url", "");
                listener.onComplete(platform, ACTION_GET_PROFILE, data);
            }
        });
    }

    /**
     * Nothing is kept for a platform, so revoking always completes.
     */
    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, ACTION_DELETE, new HashMap<String, String>());
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
