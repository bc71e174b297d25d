/*
 * Holds a list of InstitutionDetailNetBean.GoodsListBean entries behind a plain getter and setter.
 * The field starts null, and the getter returns the stored list itself, so callers must null-check
 * it.
 */
package com.valvira.yimei.ui.home.bean;

import java.util.List;

/**
 * Wraps a list of goods entries.
 */
public class InstitutionGoodsListBean {

    List<InstitutionDetailNetBean.GoodsListBean> goodsListBeans;

    public List<InstitutionDetailNetBean.GoodsListBean> getGoodsListBeans() {
        return goodsListBeans;
    }

    public void setGoodsListBeans(List<InstitutionDetailNetBean.GoodsListBean> goodsListBeans) {
        this.goodsListBeans = goodsListBeans;
    }

}
