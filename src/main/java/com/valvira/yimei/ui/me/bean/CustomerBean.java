/*
 * Wraps a user's profile with follow and fan counts and a follow flag. Because it is Serializable
 * it can be written out whole. That also requires the held UserInfoBean to be serializable
 * whenever userInfo is non-null; otherwise writing fails with NotSerializableException.
 */
package com.valvira.yimei.ui.me.bean;

import java.io.Serializable;

/**
 * 用户主页信息（URL_CUSTOMER），也存在登录信息里
 */
public class CustomerBean implements Serializable {
    private UserInfoBean userInfo;
    private int followsCount;
    private int fansCount;
    // 1 已关注
    private int isFollowed;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public int getFollowsCount() {
        return followsCount;
    }

    public void setFollowsCount(int followsCount) {
        this.followsCount = followsCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    /**
     * isFollowed is an int code, not a boolean; only the value 1 has a stated meaning, so test for
     * 1 rather than for non-zero.
     */
    public int getIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }
}
