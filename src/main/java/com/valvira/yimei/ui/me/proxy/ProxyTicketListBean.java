/*
 * Carries one ticket row as the server sends it. Its list type is described with a Gson TypeToken
 * in the list fragment, and the fragment's item binder reads it to pick a layout from state and to
 * format price, counts and dates. Being Serializable, a row can travel in a Bundle or Intent.
 * Every accessor except getValidityEndTime is a plain get or set pair; only the validity end time
 * is reshaped on read.
 */
package com.valvira.yimei.ui.me.proxy;

import java.io.Serializable;

/**
 * 校验点数卡列表
 */
public class ProxyTicketListBean implements Serializable {

    private int customerId;
    private String customerNickName;
    private String goodsCode;
    private String goodsName;
    private double goodsPrice;
    private String imageUrl;
    private int institutionId;
    private String institutionName;
    private String proxyImageUrl;
    private String proxyTel;
    /**
     * rgcId and customerId are the pair the list fragment passes to the ticket detail screen when
     * a row is tapped.
     */
    private int rgcId;
    private int goodsSource;
    /**
     * state selects the row layout in the list fragment. 0 and 1 use the undone layout, and 1 also
     * shows its status label and the appointment date. 2 uses the done layout and 3 the
     * out-of-date layout.
     */
    private int state;
    private String validityEndTime;
    private int institutionType;
    private String customerTel;
    private String appointDate;
    /**
     * countNum is the total and surplusNum the remaining count; the row prints both, e.g. 3
     * remaining of 5 becomes 剩余3张 共计5张.
     */
    private int countNum;
    private int surplusNum;
    private int proxyCustomerId;

    public int getInstitutionType() {
        return institutionType;
    }

    public void setInstitutionType(int institutionType) {
        this.institutionType = institutionType;
    }

    public int getRgcId() {
        return rgcId;
    }

    public void setRgcId(int rgcId) {
        this.rgcId = rgcId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public int getInstitutionId() {
        return institutionId;
    }

    public void setInstitutionId(int institutionId) {
        this.institutionId = institutionId;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    /**
     * Returns only the first 16 characters of the stored value, so a 19-character time string
     * loses its last 3. The stored value must be non-null and at least 16 characters long,
     * otherwise substring throws. The setter stores the full string unchanged.
     */
    public String getValidityEndTime() {
        return validityEndTime.substring(0,16);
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

    public int getGoodsSource() {
        return goodsSource;
    }

    public void setGoodsSource(int goodsSource) {
        this.goodsSource = goodsSource;
    }

    public int getProxyCustomerId() {
        return proxyCustomerId;
    }

    public void setProxyCustomerId(int proxyCustomerId) {
        this.proxyCustomerId = proxyCustomerId;
    }

    public String getProxyImageUrl() {
        return proxyImageUrl;
    }

    public void setProxyImageUrl(String proxyImageUrl) {
        this.proxyImageUrl = proxyImageUrl;
    }

    public String getProxyTel() {
        return proxyTel;
    }

    public void setProxyTel(String proxyTel) {
        this.proxyTel = proxyTel;
    }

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


    public String getCustomerTel() {
        return customerTel;
    }

    public void setCustomerTel(String customerTel) {
        this.customerTel = customerTel;
    }

    public String getAppointDate() {
        return appointDate;
    }

    public void setAppointDate(String appointDate) {
        this.appointDate = appointDate;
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
}
