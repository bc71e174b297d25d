package com.valvira.yimei.ui.home.mt.bean;

public class MtLabel {
}
