package com.valvira.yimei.ui.me.adapter;

/**
 * 签到接口（URL_SIGN）的返回数据；调用方只看 status，不读字段
 */
public class SignBean {
}
