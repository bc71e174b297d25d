/*
 * Carries one dispatchable ticket batch from the server and, being Serializable, is handed whole
 * to SellTicketDetailActivity as an Intent extra. That screen shows its name, institution, price,
 * counts and end time. It opens the institution with institutionType and institutionId, and uses
 * prgId to page the customers the batch was sent to.
 */
package com.valvira.yimei.ui.me.proxy;

import java.io.Serializable;

public class RewardListBean implements Serializable {

    /**
     * countNum : 0
     * proxyId : 0
     * surplusNum : 0
     * validityEndTime : null
     */

    private int prgId;
    private int fgId;  //服务项id
    private int institutionId;  //机构id
    private int proxyId;
    private int countNum;
    private int surplusNum;
    /**
     * Unlike the proxy ticket row, the end time is returned untruncated.
     */
    private String validityEndTime;
    private int state; //1:待领取 2:已完成 3:已过期
    private String goodsName;
    /**
     * The price is kept as text and printed as is after a ¥ sign, with no number formatting.
     */
    private String goodsPrice;
    private String institutionName;
    /**
     * institutionType together with institutionId selects which institution or shop page the
     * detail screen opens.
     */
    private int institutionType;

    public int getPrgId() {
        return prgId;
    }

    public void setPrgId(int prgId) {
        this.prgId = prgId;
    }

    public int getFgId() {
        return fgId;
    }

    public void setFgId(int fgId) {
        this.fgId = fgId;
    }

    public int getInstitutionId() {
        return institutionId;
    }

    public void setInstitutionId(int institutionId) {
        this.institutionId = institutionId;
    }

    public int getProxyId() {
        return proxyId;
    }

    public void setProxyId(int proxyId) {
        this.proxyId = proxyId;
    }

    public int getCountNum() {
        return countNum;
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
    }

    public int getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(int surplusNum) {
        this.surplusNum = surplusNum;
    }

    public String getValidityEndTime() {
        return validityEndTime;
    }

    public void setValidityEndTime(String validityEndTime) {
        this.validityEndTime = validityEndTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public int getInstitutionType() {
        return institutionType;
    }

    public void setInstitutionType(int institutionType) {
        this.institutionType = institutionType;
    }
}
