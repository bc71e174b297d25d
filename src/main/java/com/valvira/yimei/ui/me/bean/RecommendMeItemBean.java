package com.valvira.yimei.ui.me.bean;

public class RecommendMeItemBean {
}
