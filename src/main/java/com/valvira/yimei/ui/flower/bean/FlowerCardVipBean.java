package com.valvira.yimei.ui.flower.bean;

public class FlowerCardVipBean {
    public static class FlowerGoodsListBean {
    }
    public static class GoodsListBean {
    }
}
