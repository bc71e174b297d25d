package com.valvira.yimei.ui.flower.bean;

public class GridRecyclerBean {
}
