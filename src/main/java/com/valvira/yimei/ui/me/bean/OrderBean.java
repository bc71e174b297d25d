package com.valvira.yimei.ui.me.bean;

public class OrderBean {
    public static class OrderAlreadyUsedBean {
    }
    public static class OrderFinishBean {
    }
    public static class OrderMakeAnAppointmentBean {
    }
    public static class OrderNotPayBean {
    }
    public static class OrderOtherBean {
    }
    public static class OrderPayBean {
    }
}
