/*
 * Wraps a list of InstitutionDetailNetBean.DoctorListBean entries. The field starts null and has
 * package access, so classes in this package can also read or replace it directly.
 */
package com.valvira.yimei.ui.home.bean;

import java.util.List;

public class InstitutionDoctorListBean {

    List<InstitutionDetailNetBean.DoctorListBean> doctorListBeans;

    public List<InstitutionDetailNetBean.DoctorListBean> getDoctorListBeans() {
        return doctorListBeans;
    }

    public void setDoctorListBeans(List<InstitutionDetailNetBean.DoctorListBean> doctorListBeans) {
        this.doctorListBeans = doctorListBeans;
    }
}
