package com.valvira.yimei.ui.home.bean;

public class MtInstitutionListMallBean {
    public static class GoodsListVoBean {
    }
}
