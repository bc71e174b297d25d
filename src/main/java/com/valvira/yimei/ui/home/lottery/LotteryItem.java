package com.valvira.yimei.ui.home.lottery;

public class LotteryItem {
}
