/*
 * Holds one icon's label and image address, plus a type code and up to two parameters used when
 * the icon is tapped. It implements Serializable so it can be passed in an Intent.
 */
package com.valvira.yimei.ui.home.bean;

import java.io.Serializable;

/**
 * 首页图标，点击由 ActionAnalyzeUtil 按 relateType 跳转
 */
public class IconBean implements Serializable {
    private String iconName;
    private String imageUrl;
    private int relateType;
    private String relateParamOne;
    /**
     * The second parameter does not exist on AdBean. Which type codes read it is decided outside
     * this class.
     */
    private String relateParamTwo;

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getRelateType() {
        return relateType;
    }

    public void setRelateType(int relateType) {
        this.relateType = relateType;
    }

    public String getRelateParamOne() {
        return relateParamOne;
    }

    public void setRelateParamOne(String relateParamOne) {
        this.relateParamOne = relateParamOne;
    }

    public String getRelateParamTwo() {
        return relateParamTwo;
    }

    public void setRelateParamTwo(String relateParamTwo) {
        this.relateParamTwo = relateParamTwo;
    }
}
