/*
 * Holds one point record as received: a description, a whole-number point amount and a creation
 * time kept as unparsed text.
 */
package com.valvira.yimei.ui.me.bean;

/**
 * 一条积分记录
 */
public class PointItemBean {
    private String pointContent;
    private int pointNum;
    // yyyy-MM-dd hh:mm:ss
    private String createDate;

    public String getPointContent() {
        return pointContent;
    }

    public void setPointContent(String pointContent) {
        this.pointContent = pointContent;
    }

    /**
     * No formatting happens here, so screens turn pointNum into display text themselves.
     */
    public int getPointNum() {
        return pointNum;
    }

    public void setPointNum(int pointNum) {
        this.pointNum = pointNum;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
