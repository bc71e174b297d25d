/*
 * Holds one appointment-code entry of an experience coupon: a state code plus two date strings
 * kept unparsed.
 */
package com.valvira.yimei.ui.me.bean;

/**
 * 体验券的预约码（URL_CODE_LIST）
 */
public class CodeListBean {
    // 0 待预约 1 已预约 2 已使用 3 已过期
    private int state;
    /**
     * Both dates are plain strings; no date parsing or comparison with today happens in this
     * class.
     */
    private String appointDate;
    private String validityEndTime;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getAppointDate() {
        return appointDate;
    }

    public void setAppointDate(String appointDate) {
        this.appointDate = appointDate;
    }

    public String getValidityEndTime() {
        return validityEndTime;
    }

    public void setValidityEndTime(String validityEndTime) {
        this.validityEndTime = validityEndTime;
    }
}
