/*
 * Bundles the values sent when submitting a mall payment in a mutable Serializable holder: an
 * amount as double, a goods service number, an order number and a pay type.
 */
package com.valvira.yimei.ui.mall.bean;

import java.io.Serializable;

public class PayMallSubmitBean implements Serializable {
    double orderCount;
    String goodsServiceNo;
    int orderNo;
    int payType;

    public String getGoodsServiceNo() {
        return goodsServiceNo;
    }

    public void setGoodsServiceNo(String goodsServiceNo) {
        this.goodsServiceNo = goodsServiceNo;
    }

    public PayMallSubmitBean(double orderCount, String goodsServiceNo, int orderNo, int payType) {
        this.orderCount = orderCount;
        this.goodsServiceNo = goodsServiceNo;
        this.orderNo = orderNo;
        this.payType = payType;
    }

    /**
     * This pay-type-only constructor sets the amount and order number to 0 and the service number
     * to an empty string, so getGoodsServiceNo returns "" rather than null until a setter changes
     * it.
     */
    public PayMallSubmitBean(int payType) {
        this.orderCount = 0;
        this.goodsServiceNo = "";
        this.orderNo = 0;
        this.payType = payType;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public double getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(double orderCount) {
        this.orderCount = orderCount;
    }

    /**
     * This is a second accessor pair for goodsServiceNo, so a value set through either pair is
     * read back by both.
     */
    public String getGoodServiceNo() {
        return goodsServiceNo;
    }

    public void setGoodServiceNo(String goodsServiceNo) {
        this.goodsServiceNo = goodsServiceNo;
    }
}
