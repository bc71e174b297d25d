package com.valvira.yimei.ui.mall.bean;

public class SearchMultipleListBean {
    public static class DoctorBean {
    }
    public static class GoodsBean {
    }
    public static class InstitutionBean {
    }
}
