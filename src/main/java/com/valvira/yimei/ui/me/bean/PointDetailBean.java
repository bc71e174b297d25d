/*
 * Wraps the point-detail list as parsed; itemBean is null until set, so callers must check it
 * before iterating.
 */
package com.valvira.yimei.ui.me.bean;

import java.util.List;

/**
 * 积分明细（URL_POINT_DETAIL）
 */
public class PointDetailBean {
    private List<PointItemBean> itemBean;

    public List<PointItemBean> getItemBean() {
        return itemBean;
    }

    public void setItemBean(List<PointItemBean> itemBean) {
        this.itemBean = itemBean;
    }
}
