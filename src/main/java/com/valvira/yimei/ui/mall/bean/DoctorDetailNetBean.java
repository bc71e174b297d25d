package com.valvira.yimei.ui.mall.bean;

public class DoctorDetailNetBean {
    public static class DoctorBean {
    }
    public static class GoodsListBean {
    }
}
