/*
 * Holds one order row as listed, with state, type, goods, amounts and buyer fields as raw values
 * and no formatting. Amounts stay doubles and the quantity stays an int, unlike
 * OrderBean.OrderItemBean, whose getters return labelled strings. All accessors are plain reads
 * and writes, so any mapping of the state code to text happens outside this class.
 */
package com.valvira.yimei.ui.me.bean;

/**
 * 订单列表的一条（URL_ORDERS / URL_PROXY_ORDERS）
 */
public class OrderHTTPBean {
    private int orderId;
    /**
     * orderNo is an int next to orderId; the two are separate fields, and neither is derived from
     * the other.
     */
    private int orderNo;
    // 1 未支付 2 待预约 3 待就诊 4 已使用 5 已完成 ...
    private int orderState;
    /**
     * orderType is a separate code from orderState, and this class gives it no meaning.
     */
    private int orderType;
    private String goodsServiceNo;
    private String goodsName;
    private String goodsImageOneUrl;
    private int goodsNum;
    /**
     * shouldPay and actualPay are kept side by side, and neither is computed from the other here.
     */
    private double shouldPay;
    private double actualPay;
    // 待支付订单的过期时间
    private String expireTime;
    /**
     * customerId and customerName are plain fields with no lookup; the name is not resolved from
     * the id here.
     */
    private int customerId;
    private String customerName;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getGoodsServiceNo() {
        return goodsServiceNo;
    }

    public void setGoodsServiceNo(String goodsServiceNo) {
        this.goodsServiceNo = goodsServiceNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImageOneUrl() {
        return goodsImageOneUrl;
    }

    public void setGoodsImageOneUrl(String goodsImageOneUrl) {
        this.goodsImageOneUrl = goodsImageOneUrl;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public double getShouldPay() {
        return shouldPay;
    }

    public void setShouldPay(double shouldPay) {
        this.shouldPay = shouldPay;
    }

    public double getActualPay() {
        return actualPay;
    }

    public void setActualPay(double actualPay) {
        this.actualPay = actualPay;
    }

    /**
     * expireTime is a string, so a countdown to it needs parsing, which this class does not do; a
     * row that never had it set returns null.
     */
    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
