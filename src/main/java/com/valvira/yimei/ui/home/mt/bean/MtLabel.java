/*
 * Holds one review label as an id, a display name and a count. Being Serializable is what lets an
 * instance go into a Bundle, so any field added later must be a primitive or serializable too, or
 * writing the Bundle out fails.
 */
package com.valvira.yimei.ui.home.mt.bean;

import java.io.Serializable;

/**
 * 评价标签，经 Bundle 传给全部评论页
 */
public class MtLabel implements Serializable {
    private int elId;
    private String labelName;
    private int labelCount;

    public int getElId() {
        return elId;
    }

    public void setElId(int elId) {
        this.elId = elId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setLabelCount(int labelCount) {
        this.labelCount = labelCount;
    }
}
