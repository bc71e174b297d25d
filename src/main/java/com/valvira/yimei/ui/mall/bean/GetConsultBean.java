/*
 * Holds the customer service contact assigned for an online consultation: an id, a nickname, an
 * image URL and a flag, each set and returned unchanged with no checks.
 */
package com.valvira.yimei.ui.mall.bean;

/**
 * 在线咨询分配的客服（URL_GET_CONSULT）
 */
public class GetConsultBean {
    /**
     * The ints stay 0 and the strings stay null until their setters run.
     */
    private int customerId;
    private String customerNickName;
    private String imageUrl;
    private int customerFlag;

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

    public int getCustomerFlag() {
        return customerFlag;
    }

    public void setCustomerFlag(int customerFlag) {
        this.customerFlag = customerFlag;
    }
}
