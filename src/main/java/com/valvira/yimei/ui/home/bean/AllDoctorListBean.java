/*
 * Holds one doctor entry as a flat set of fields with plain getters and setters and no logic
 * between them. Values are stored and returned unchanged, with no validation, copying or defaults,
 * so an unset number reads 0 and an unset reference reads null. The fields match
 * InstitutionDetailNetBean.DoctorListBean, plus doctorType, except that appointNum is an Object
 * here rather than an Integer.
 */
package com.valvira.yimei.ui.home.bean;

import java.util.List;

public class AllDoctorListBean {

    /**
     * These are primitive ints, so an absent value cannot be told apart from a real 0.
     */
    private int doctorType;
    private int doctorId;
    private String doctorName;
    private String doctorTitle;
    private String doctorImageUrl;
    private String institutionName;
    private String tradeAreaName;
    private String institutionAddress;
    /**
     * Coordinates are kept as text, so a caller needing numbers must parse them, e.g.
     * Double.parseDouble("31.23"), and must handle a null or malformed string.
     */
    private String longitude;
    private String latitude;
    /**
     * Typed as Object, so the runtime type is whatever was supplied when the field was set. Check
     * it with instanceof before casting it to a number.
     */
    private Object starNum;
    private Object appointNum;
    private Object caseNum;
    /**
     * The element type is unknown, so reads give Object and only null can be added through this
     * reference. The getter returns the stored list itself, so changes made to it show through
     * this bean.
     */
    private List<?> doctorAppoint;

    public int getDoctorType() {
        return doctorType;
    }

    public void setDoctorType(int doctorType) {
        this.doctorType = doctorType;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public String getDoctorImageUrl() {
        return doctorImageUrl;
    }

    public void setDoctorImageUrl(String doctorImageUrl) {
        this.doctorImageUrl = doctorImageUrl;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public String getTradeAreaName() {
        return tradeAreaName;
    }

    public void setTradeAreaName(String tradeAreaName) {
        this.tradeAreaName = tradeAreaName;
    }

    public String getInstitutionAddress() {
        return institutionAddress;
    }

    public void setInstitutionAddress(String institutionAddress) {
        this.institutionAddress = institutionAddress;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public Object getStarNum() {
        return starNum;
    }

    public void setStarNum(Object starNum) {
        this.starNum = starNum;
    }

    public Object getAppointNum() {
        return appointNum;
    }

    public void setAppointNum(Object appointNum) {
        this.appointNum = appointNum;
    }

    public Object getCaseNum() {
        return caseNum;
    }

    public void setCaseNum(Object caseNum) {
        this.caseNum = caseNum;
    }

    public List<?> getDoctorAppoint() {
        return doctorAppoint;
    }

    public void setDoctorAppoint(List<?> doctorAppoint) {
        this.doctorAppoint = doctorAppoint;
    }
}
