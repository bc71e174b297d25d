/*
 * Holds one customer entry of a reward list as a mutable Serializable record: an id, a nickname,
 * an image address, an rgcId, a creation date string and a count, with plain getters and setters
 * and no logic.
 */
package com.valvira.yimei.ui.mall.bean;

import java.io.Serializable;

public class RewardCustomerListBean implements Serializable {
    /**
     * The ids and the count are boxed Integers, so they stay null until set, and unboxing a null
     * getter result into an int throws NullPointerException.
     */
    private Integer customerId;
    private String customerNickName;
    private String imageUrl;
    private Integer rgcId;
    /**
     * createDate is kept as a String and is never parsed or checked here.
     */
    private String createDate;
    private Integer countNum;

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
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

    public Integer getRgcId() {
        return rgcId;
    }

    public void setRgcId(Integer rgcId) {
        this.rgcId = rgcId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public Integer getCountNum() {
        return countNum;
    }

    public void setCountNum(Integer countNum) {
        this.countNum = countNum;
    }
}
