/*
 * Wraps the one order string returned by the Alipay order request and holds it as received,
 * without parsing it.
 */
package com.valvira.yimei.ui.mall.bean;

/**
 * 支付宝下单返回的订单串
 */
public class BuyPackByALBean {
    private String orderString;

    public String getOrderString() {
        return orderString;
    }

    public void setOrderString(String orderString) {
        this.orderString = orderString;
    }
}
