/*
 * Holds a display address and its coordinates, both as strings, for one institution row. No
 * parsing or validation is done here.
 */
package com.valvira.yimei.ui.home.bean;

/**
 * 机构详情页里的地址行
 */
public class InstitutionLocationBean {
    private String locationStr;
    private String latitude;
    private String longitude;

    public String getLocationStr() {
        return locationStr;
    }

    public void setLocationStr(String locationStr) {
        this.locationStr = locationStr;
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
