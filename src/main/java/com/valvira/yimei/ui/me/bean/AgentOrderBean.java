package com.valvira.yimei.ui.me.bean;

public class AgentOrderBean {
    public static class OrderFiveBean {
    }
    public static class OrderFourBean {
    }
    public static class OrderThreeBean {
    }
    public static class OrderTowBean {
    }
}
