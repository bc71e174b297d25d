/*
 * Holds one doctor listed under a project: id, type, name, avatar address and workplace, given as
 * an institution address plus a trade area name.
 */
package com.valvira.yimei.ui.mall.bean;

/**
 * 项目下的医师（URL_GOODS_FOR_DOCTOR）
 */
public class AllProjectDoctorBean {
    /**
     * Doctor id; reads 0 when never set.
     */
    private int doctorId;
    // 1 医生，其他为发型师
    private int doctorType;
    private String doctorName;
    private String doctorImageUrl;
    /**
     * Location is two separate text fields with no coordinates, so nothing in this class supports
     * sorting by distance.
     */
    private String institutionAddress;
    private String tradeAreaName;

    public int getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    /**
     * Returns the raw int. Under the field note, an unset value of 0 falls in the non-doctor
     * group, just like any other value besides 1.
     */
    public int getDoctorType() {
        return doctorType;
    }

    public void setDoctorType(int doctorType) {
        this.doctorType = doctorType;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorImageUrl() {
        return doctorImageUrl;
    }

    public void setDoctorImageUrl(String doctorImageUrl) {
        this.doctorImageUrl = doctorImageUrl;
    }

    public String getInstitutionAddress() {
        return institutionAddress;
    }

    public void setInstitutionAddress(String institutionAddress) {
        this.institutionAddress = institutionAddress;
    }

    public String getTradeAreaName() {
        return tradeAreaName;
    }

    public void setTradeAreaName(String tradeAreaName) {
        this.tradeAreaName = tradeAreaName;
    }
}
