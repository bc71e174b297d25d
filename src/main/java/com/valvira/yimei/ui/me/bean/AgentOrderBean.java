/*
 * Groups the row data for agent orders by status. AgentOrderItemBean holds every field and formats
 * the amounts and the status for display. The four empty subclasses add nothing, so they serve
 * only as distinct types that a list can tell apart by class. The quantity and money getters
 * return ready-to-show strings rather than numbers.
 */
package com.valvira.yimei.ui.me.bean;

/**
 * 代理派单列表各状态的行数据（由 OrderHTTPBean 转换，binder 按类区分）
 */
public class AgentOrderBean {

    /**
     * 各状态共用的字段
     */
    public static class AgentOrderItemBean {
        // 订单状态
        private int type;
        private int orderId;
        private int orderNo;
        private String goodsServiceNo;
        private String image;
        private String content;
        private int customerId;
        private String customerName;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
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

        // 数量
        private int mun;
        // 应付
        private double money;
        // 实付
        private double payMoney;

        /**
         * Returns display text, not the number: mun 3 gives "x3". The setter and getter types
         * differ, so code that needs the count as a number has to keep its own copy.
         */
        public String getMun() {
            return "x" + mun;
        }

        public void setMun(int mun) {
            this.mun = mun;
        }

        /**
         * Puts the yuan sign before the double's default text: 128.5 gives "¥128.5" and 128 gives
         * "¥128.0".
         */
        public String getMoney() {
            return "¥" + money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        /**
         * Same formatting with a paid label: 99 gives "实付：¥99.0".
         */
        public String getPayMoney() {
            return "实付：¥" + payMoney;
        }

        public void setPayMoney(double payMoney) {
            this.payMoney = payMoney;
        }

        /**
         * 订单状态文字，与派单页签一致
         */
        public String getTypeText() {
            // Only types 2 to 5 have labels. Any other value, including the default 0, yields an
            // empty string.
            switch (type) {
                case 2:
                    return "待预约";
                case 3:
                    return "待验证";
                case 4:
                    return "已使用";
                case 5:
                    return "订单结束";
                default:
                    return "";
            }
        }
    }

    /**
     * 待预约
     */
    public static class OrderTowBean extends AgentOrderItemBean {
    }

    /**
     * 待验证
     */
    public static class OrderThreeBean extends AgentOrderItemBean {
    }

    /**
     * 已使用
     */
    public static class OrderFourBean extends AgentOrderItemBean {
    }

    /**
     * 订单结束
     */
    public static class OrderFiveBean extends AgentOrderItemBean {
    }
}
