/*
 * One wallet bill line: the customer and ordered goods it concerns, the rebate amount, the balance
 * figure and a creation time kept as text.
 */
package com.valvira.yimei.ui.me.bean;

/**
 * 钱包账单的一条
 */
public class WalletBilListBean {
    private String appCustomerName;
    private String orderGoodsName;
    // 返利
    private double rebateConsume;
    // 余额
    private double accountMoney;
    /**
     * createDate stays an unparsed String, so sorting or grouping by date requires parsing it
     * first.
     */
    private String createDate;

    public String getAppCustomerName() {
        return appCustomerName;
    }

    public void setAppCustomerName(String appCustomerName) {
        this.appCustomerName = appCustomerName;
    }

    public String getOrderGoodsName() {
        return orderGoodsName;
    }

    public void setOrderGoodsName(String orderGoodsName) {
        this.orderGoodsName = orderGoodsName;
    }

    /**
     * Amounts are doubles, so sums of many rebates can pick up binary rounding; Arith.round brings
     * a shown value back to a fixed number of decimals.
     */
    public double getRebateConsume() {
        return rebateConsume;
    }

    public void setRebateConsume(double rebateConsume) {
        this.rebateConsume = rebateConsume;
    }

    public double getAccountMoney() {
        return accountMoney;
    }

    public void setAccountMoney(double accountMoney) {
        this.accountMoney = accountMoney;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
