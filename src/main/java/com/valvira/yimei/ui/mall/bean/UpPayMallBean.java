/*
 * Request body for submitting an order: two amounts as doubles, an int source flag and a list of
 * per-goods string maps, all filled through setters with no defaults beyond 0 and null.
 */
package com.valvira.yimei.ui.mall.bean;

import java.util.List;
import java.util.Map;

/**
 * 提交订单的请求体（URL_OrderSubmit）
 */
public class UpPayMallBean {
    // 线上应付
    private double actualPay;
    // 到店应付
    private double completePay;
    // 1 立即购买，2 购物车
    private int buyFrom;
    /**
     * Each map is one goods entry with string keys and values. No keys are defined here, so the
     * caller decides and builds every entry, and the list stays null until set.
     */
    private List<Map<String, String>> orderGoodsMap;

    public double getActualPay() {
        return actualPay;
    }

    public void setActualPay(double actualPay) {
        this.actualPay = actualPay;
    }

    public double getCompletePay() {
        return completePay;
    }

    public void setCompletePay(double completePay) {
        this.completePay = completePay;
    }

    public int getBuyFrom() {
        return buyFrom;
    }

    public void setBuyFrom(int buyFrom) {
        this.buyFrom = buyFrom;
    }

    public List<Map<String, String>> getOrderGoodsMap() {
        return orderGoodsMap;
    }

    public void setOrderGoodsMap(List<Map<String, String>> orderGoodsMap) {
        this.orderGoodsMap = orderGoodsMap;
    }
}
