/*
 * Holds one leaderboard entry: the same user fields as InviteListBean plus inviteNum, and no
 * createDate.
 */
package com.valvira.yimei.ui.me.bean;

/**
 * 邀请排行榜的一名
 */
public class InviteTopRankBean {
    private int customerId;
    private String customerNickName;
    private String imageUrl;
    /**
     * customerRank is a separate stored int; nothing here derives it from inviteNum.
     */
    private int customerRank;
    /**
     * This class does no sorting, so an entry's place on the board comes only from the order of
     * the list that holds it.
     */
    private int inviteNum;

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getCustomerNickName() {
        return customerNickName;
    }

    public void setCustomerNickName(String customerNickName) {
        this.customerNickName = customerNickName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getCustomerRank() {
        return customerRank;
    }

    public void setCustomerRank(int customerRank) {
        this.customerRank = customerRank;
    }

    public int getInviteNum() {
        return inviteNum;
    }

    public void setInviteNum(int inviteNum) {
        this.inviteNum = inviteNum;
    }
}
