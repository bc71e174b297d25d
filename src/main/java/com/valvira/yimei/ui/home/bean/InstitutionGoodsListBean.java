package com.valvira.yimei.ui.home.bean;

import java.util.List;

/**
 * Wraps a list of goods entries. The accessors are named after doctors but read and write the
 * goods list.
 */
public class InstitutionGoodsListBean {

    List<InstitutionDetailNetBean.GoodsListBean> goodsListBeans;

    public List<InstitutionDetailNetBean.GoodsListBean> getDoctorListBeans() {
        return goodsListBeans;
    }

    public void setDoctorListBeans(List<InstitutionDetailNetBean.GoodsListBean> goodsListBeans) {
        this.goodsListBeans = goodsListBeans;
    }

}
