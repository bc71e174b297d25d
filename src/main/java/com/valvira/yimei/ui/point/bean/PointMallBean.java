package com.valvira.yimei.ui.point.bean;

public class PointMallBean {
}
