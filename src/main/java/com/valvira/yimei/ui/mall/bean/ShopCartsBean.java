package com.valvira.yimei.ui.mall.bean;

public class ShopCartsBean {
    public static class OscListBean {
    }
}
