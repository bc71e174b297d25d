/*
 * Holds an institution's id, name, avatar address, type name, street address and coordinates for
 * one location row. The coordinates are strings, so callers must parse them before using them as
 * numbers for a map or a distance.
 */
package com.valvira.yimei.ui.home.bean;

/**
 * 医生详情页里的机构地址行
 */
public class DoctorLocationBean {
    private int institutionId;
    private String institutionName;
    private String institutionAvatar;
    // 机构分类名
    private String institutionType;
    private String address;
    /**
     * Kept as text. Double.parseDouble on an empty or malformed value throws
     * NumberFormatException, so parsing callers need a fallback.
     */
    private String latitude;
    private String longitude;

    public int getInstitutionId() {
        return institutionId;
    }

    public void setInstitutionId(int institutionId) {
        this.institutionId = institutionId;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public String getInstitutionAvatar() {
        return institutionAvatar;
    }

    public void setInstitutionAvatar(String institutionAvatar) {
        this.institutionAvatar = institutionAvatar;
    }

    public String getInstitutionType() {
        return institutionType;
    }

    public void setInstitutionType(String institutionType) {
        this.institutionType = institutionType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
