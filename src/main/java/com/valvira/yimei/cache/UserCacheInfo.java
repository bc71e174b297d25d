/*
 * Value class with no setters for one chat peer's profile, stored as json by UserCacheManager; its
 * package-private constructor lets only the cache package create one directly, while Gson builds
 * it when reading.
 */
package com.valvira.yimei.cache;

/**
 * 一个聊天对象的缓存资料：昵称、头像、账号类型（2 代理商，其余为客户）
 */
public class UserCacheInfo {

    private String nickName;
    private String avatarUrl;
    private int accountType;

    UserCacheInfo(String nickName, String avatarUrl, int accountType) {
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
        this.accountType = accountType;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getAccountType() {
        return accountType;
    }
}
