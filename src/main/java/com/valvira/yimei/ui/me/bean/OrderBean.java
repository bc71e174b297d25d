/*
 * Gives order-list rows one shared base, OrderItemBean, and six empty subclasses whose only role
 * is their class, so rows can be told apart by type. The base mixes plain getters with getters
 * that return ready display text. getMun, getMoney and getPayMoney return strings while their
 * setters take numbers, and getPayMoneys returns the raw paid amount. getTypeText maps the type
 * code to a status label.
 */
package com.valvira.yimei.ui.me.bean;

/**
 * 订单列表各状态的行数据（由 OrderHTTPBean 转换，binder 按类区分）
 */
public class OrderBean {

    /**
     * 各状态共用的字段
     */
    public static class OrderItemBean {
        // 订单状态
        private int type;
        /**
         * orderType is separate from type: type drives getTypeText, while orderType has no logic
         * in this class.
         */
        private int orderType;
        private int orderId;
        /**
         * orderNo is an int, so numbers above Integer.MAX_VALUE cannot be held.
         */
        private int orderNo;
        private String goodsServiceNo;
        private String image;
        private String content;
        // 待支付剩余时间
        private String surplusTime;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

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

        public String getGoodsServiceNo() {
            return goodsServiceNo;
        }

        public void setGoodsServiceNo(String goodsServiceNo) {
            this.goodsServiceNo = goodsServiceNo;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSurplusTime() {
            return surplusTime;
        }

        public void setSurplusTime(String surplusTime) {
            this.surplusTime = surplusTime;
        }

        // 数量
        private int mun;
        // 应付
        private double money;
        // 实付
        private double payMoney;

        /**
         * Returns text, not the count: a mun of 3 gives "x3". The raw int has no getter, so code
         * that needs the number cannot read it back from here.
         */
        public String getMun() {
            return "x" + mun;
        }

        public void setMun(int mun) {
            this.mun = mun;
        }

        /**
         * A money of 299 gives "¥299.0" because the double is joined as it is.
         */
        public String getMoney() {
            return "¥" + money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        /**
         * A payMoney of 150 gives "实付：¥150.0"; getPayMoneys returns the same field as a number.
         */
        public String getPayMoney() {
            return "实付：¥" + payMoney;
        }

        public void setPayMoney(double payMoney) {
            this.payMoney = payMoney;
        }

        /**
         * 订单状态文字，与订单详情页一致
         */
        public String getTypeText() {
            // For example, type 8 gives "退款中", while 0, negative codes and anything above 11 give
            // an empty string rather than an error.
            switch (type) {
                case 1:
                    return "待支付";
                case 2:
                    return "已支付";
                case 3:
                    return "已预约";
                case 4:
                    return "已使用";
                case 5:
                    return "已完成";
                case 6:
                    return "已评价";
                case 7:
                    return "已奖励";
                case 8:
                    return "退款中";
                case 9:
                    return "退款失败";
                case 10:
                    return "已退款";
                case 11:
                    return "已取消";
                default:
                    return "";
            }
        }

        /**
         * 实付金额数值，用于去支付
         */
        public double getPayMoneys() {
            // Needed because getPayMoney returns labelled text; this returns the raw double for
            // arithmetic on the amount.
            return payMoney;
        }
    }

    /**
     * 待支付
     */
    public static class OrderNotPayBean extends OrderItemBean {
    }

    /**
     * 已支付待预约
     */
    public static class OrderPayBean extends OrderItemBean {
    }

    /**
     * 已预约
     */
    public static class OrderMakeAnAppointmentBean extends OrderItemBean {
    }

    /**
     * 已使用
     */
    public static class OrderAlreadyUsedBean extends OrderItemBean {
    }

    /**
     * 已完成
     */
    public static class OrderFinishBean extends OrderItemBean {
    }

    /**
     * 其他状态
     */
    public static class OrderOtherBean extends OrderItemBean {
    }
}
