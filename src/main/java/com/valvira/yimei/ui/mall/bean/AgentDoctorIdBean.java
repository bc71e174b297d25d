/*
 * Holds one selectable doctor as an id and a name. toString returns the name so a picker can show
 * the object directly.
 */
package com.valvira.yimei.ui.mall.bean;

/**
 * 商品可选的医师（URL_GOOD_LIST_DOCTOR）
 */
public class AgentDoctorIdBean {
    private int doctorId;
    private String doctorName;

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

    /**
     * 选择器按 toString 显示条目
     */
    @Override
    public String toString() {
        // Returns null, not an empty string, when no name has been set.
        return doctorName;
    }
}
