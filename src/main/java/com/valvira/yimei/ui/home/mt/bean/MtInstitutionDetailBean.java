package com.valvira.yimei.ui.home.mt.bean;

public class MtInstitutionDetailBean {
    public static class DoctorData {
    }
    public static class GoodsData {
    }
    public static class ImageVoData {
    }
    public static class InstitutionData {
    }
}
