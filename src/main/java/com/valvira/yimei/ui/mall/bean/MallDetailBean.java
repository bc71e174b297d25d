package com.valvira.yimei.ui.mall.bean;

public class MallDetailBean {
    public static class EvaluateLabelListBean {
    }
    public static class EvaluateListBean {
    }
    public static class MallDetailEvaluateBean {
    }
}
