package com.valvira.yimei.ui.home.mt.bean;

public class MtShopDetailBean {
    public static class DoctorListBean {
    }
    public static class GoodsData {
    }
    public static class GoodsListData {
    }
    public static class InstitutionBean {
        public static class ImageVoListBean {
        }
    }
}
