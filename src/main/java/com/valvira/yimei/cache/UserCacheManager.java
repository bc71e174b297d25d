/*
 * Stores one json entry per user id in a private SharedPreferences file and reads it back. save
 * overwrites any existing entry, and both methods ignore null ids.
 */
package com.valvira.yimei.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.valvira.yimei.app.App;

/**
 * 聊天用户资料缓存（以环信用户名即 customerId 为键），存于 SharedPreferences（文件 user_cache），
 * 发消息时据此填写双方的昵称、头像和账号类型。
 */
public class UserCacheManager {

    private static final String FILE_NAME = "user_cache";

    private static SharedPreferences sp() {
        return App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存或覆盖一个用户的资料
     */
    public static void save(String userId, String nickName, String avatarUrl, int accountType) {
        if (userId == null) {
            return;
        }
        UserCacheInfo info = new UserCacheInfo(nickName, avatarUrl, accountType);
        // apply writes to disk in the background; the in-memory preferences already hold the
        // value, so an immediate get sees it.
        sp().edit().putString(userId, new Gson().toJson(info)).apply();
    }

    /**
     * 没有缓存时返回 null
     */
    public static UserCacheInfo get(String userId) {
        if (userId == null) {
            return null;
        }
        String json = sp().getString(userId, null);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, UserCacheInfo.class);
    }
}
