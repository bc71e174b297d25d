/*
 * One withdrawal record: cash number, bank account, approved amount, balance figure and creation
 * time as text.
 */
package com.valvira.yimei.ui.me.bean;

import java.io.Serializable;

/**
 * 提现记录，经 Intent 传给详情页
 */
public class WithdrawListBean implements Serializable {
    /**
     * Every field is a String or a double, so default Java serialization handles the whole record;
     * Java derives the version id from the class shape, so sender and receiver must use this same
     * class.
     */
    private String cashNo;
    private String bankAccountNo;
    private double approveCashMoney;
    private double accountMoney;
    private String createDate;

    public String getCashNo() {
        return cashNo;
    }

    public void setCashNo(String cashNo) {
        this.cashNo = cashNo;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public double getApproveCashMoney() {
        return approveCashMoney;
    }

    public void setApproveCashMoney(double approveCashMoney) {
        this.approveCashMoney = approveCashMoney;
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
