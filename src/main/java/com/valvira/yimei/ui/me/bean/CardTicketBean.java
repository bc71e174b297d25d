package com.valvira.yimei.ui.me.bean;

public class CardTicketBean {
    public static class CardAppointment {
    }
    public static class CardExperience {
    }
    public static class CardTailMoney {
    }
}
