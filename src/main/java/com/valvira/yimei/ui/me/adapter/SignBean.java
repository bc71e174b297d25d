package com.valvira.yimei.ui.me.adapter;

public class SignBean {
}
