package com.valvira.yimei.ui.flashsale.bean;

public class FlashSaleHttpBean {
}
