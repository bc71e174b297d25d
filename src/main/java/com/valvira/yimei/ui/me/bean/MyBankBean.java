/*
 * Holds one saved bank card as a caiId plus three strings, with no logic.
 */
package com.valvira.yimei.ui.me.bean;

/**
 * 我的银行卡
 */
public class MyBankBean {
    private int caiId;
    /**
     * The account number is a String, which keeps leading zeros and avoids the overflow that an
     * int or long could hit with long numbers.
     */
    private String bankAccountNo;
    private String openBank;
    /**
     * bankType is free text; no enum or check limits its values here.
     */
    private String bankType;

    public int getCaiId() {
        return caiId;
    }

    public void setCaiId(int caiId) {
        this.caiId = caiId;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public String getOpenBank() {
        return openBank;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public String getBankType() {
        return bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }
}
