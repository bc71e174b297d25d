/*
 * Holds wallet figures as plain data: three amounts as double and two int flags, each with a
 * getter and setter that pass the value through unchanged.
 */
package com.valvira.yimei.ui.me.bean;

public class WalletDetailBean {

    /**
     * The amounts are binary doubles, so values such as 0.1 are not exact; any rounding or
     * formatting for display is left to the caller.
     */
    private double accountMoney;
    private double cashMoney;
    private double statisticsMoney;
    private int isHaveCashCard;
    private int isHavePayPwd;

    public double getAccountMoney() {
        return accountMoney;
    }

    public void setAccountMoney(double accountMoney) {
        this.accountMoney = accountMoney;
    }

    public double getCashMoney() {
        return cashMoney;
    }

    public void setCashMoney(double cashMoney) {
        this.cashMoney = cashMoney;
    }

    public double getStatisticsMoney() {
        return statisticsMoney;
    }

    public void setStatisticsMoney(double statisticsMoney) {
        this.statisticsMoney = statisticsMoney;
    }

    public int getIsHaveCashCard() {
        return isHaveCashCard;
    }

    public void setIsHaveCashCard(int isHaveCashCard) {
        this.isHaveCashCard = isHaveCashCard;
    }

    public int getIsHavePayPwd() {
        return isHavePayPwd;
    }

    public void setIsHavePayPwd(int isHavePayPwd) {
        this.isHavePayPwd = isHavePayPwd;
    }
}
