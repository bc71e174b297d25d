/*
 * Pairs a customer id with a count, both given to the constructor and changeable through setters.
 * amount has no bounds check, so zero or negative values pass through unchanged.
 */
package com.valvira.yimei.ui.mall.bean;

/**
 * 派发卡券时选中的用户和张数
 */
public class UserCheckBean {
    private int customerId;
    private int amount;

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public UserCheckBean(int customerId, int amount) {
        this.customerId = customerId;
        this.amount = amount;
    }
}
