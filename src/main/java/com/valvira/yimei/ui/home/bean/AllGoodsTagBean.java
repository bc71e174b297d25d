package com.valvira.yimei.ui.home.bean;

public class AllGoodsTagBean {
}
