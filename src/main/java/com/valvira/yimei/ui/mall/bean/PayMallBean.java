/*
 * Carries what paying for a mall order needs: service number, order number, pay type, amount, and
 * the count of items that can be reduced. Each field has a plain getter and setter with no
 * conversion.
 */
package com.valvira.yimei.ui.mall.bean;

import java.io.Serializable;

/**
 * Implements Serializable and has no transient fields, so all five values are written when an
 * instance is serialized.
 */
public class PayMallBean implements Serializable {
    String goodsServiceNo;
    int orderNo;
    int payType;
    double actualPay; //支付金额
    int feeNum;        //可减免数量

    public String getGoodsServiceNo() {
        return goodsServiceNo;
    }

    public void setGoodsServiceNo(String goodsServiceNo) {
        this.goodsServiceNo = goodsServiceNo;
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

    public double getActualPay() {
        return actualPay;
    }

    public void setActualPay(double actualPay) {
        this.actualPay = actualPay;
    }

    public int getFeeNum() {
        return feeNum;
    }

    public void setFeeNum(int feeNum) {
        this.feeNum = feeNum;
    }
}
