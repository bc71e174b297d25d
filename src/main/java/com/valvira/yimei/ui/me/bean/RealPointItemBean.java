package com.valvira.yimei.ui.me.bean;

public class RealPointItemBean {
    public static class ItemBean {
    }
}
