package com.valvira.yimei.ui.me.bean;

public class RecommendItemBean {
    public static class ListBean {
    }
}
