/*
 * Holds one card ticket's goods name, price, institution, state code and two date strings. It
 * implements Serializable so the whole object can be put into an Intent extra.
 */
package com.valvira.yimei.ui.flower.bean;

import java.io.Serializable;

/**
 * 我的花卡券（URL_FLOWER_MY_GOODS_LIST），经 Intent 传给详情页
 */
public class VipTicketGoodBean implements Serializable {
    /**
     * Every field is a primitive or a String, so default Java serialization covers the class. A
     * field of a non-serializable type would make writing it into an Intent fail at runtime.
     */
    private int rgcId;
    private String goodsName;
    private double goodsPrice;
    private String institutionName;
    // 0 待使用 1 待约 2 已使用 3 已完成 4 已评价
    private int state;
    /**
     * Both dates stay as text; appointDate can be null when nothing has been set.
     */
    private String validityEndTime;
    private String appointDate;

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

    public String getInstitutionName() {
        return institutionName;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getValidityEndTime() {
        return validityEndTime;
    }

    public void setValidityEndTime(String validityEndTime) {
        this.validityEndTime = validityEndTime;
    }

    public String getAppointDate() {
        return appointDate;
    }

    public void setAppointDate(String appointDate) {
        this.appointDate = appointDate;
    }
}
