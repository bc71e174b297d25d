/*
 * Holds one invited friend as plain fields: id, nickname, avatar url, customerRank and a
 * createDate string, with no logic.
 */
package com.valvira.yimei.ui.me.bean;

/**
 * 我邀请的好友
 */
public class InviteListBean {
    private int customerId;
    private String customerNickName;
    private String imageUrl;
    /**
     * customerRank is an int kept as received; no mapping to a label happens here.
     */
    private int customerRank;
    /**
     * createDate is a string, so any ordering by it depends on the string format; no parsing
     * happens in this class.
     */
    private String createDate;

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

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
