/*
 * Plain holder for one user search result: customer id, nickname, avatar image URL and
 * introduction, each with a getter and setter and no logic or checks.
 */
package com.valvira.yimei.ui.mall.bean;

/**
 * 用户搜索结果
 */
public class SearchUserBean {
    /**
     * There is no constructor, so the id reads 0 and the strings read null until their setters
     * run.
     */
    private int customerId;
    private String customerNickName;
    private String imageUrl;
    private String userIntroduce;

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

    public String getUserIntroduce() {
        return userIntroduce;
    }

    public void setUserIntroduce(String userIntroduce) {
        this.userIntroduce = userIntroduce;
    }
}
