package com.valvira.yimei.ui.mall.bean;

public class SearchTitleItem {
}
