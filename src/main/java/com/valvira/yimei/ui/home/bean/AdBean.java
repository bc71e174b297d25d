/*
 * Holds one ad's image address and the type code and single parameter used when the ad is tapped.
 * It implements Serializable so it can be passed in an Intent or Bundle.
 */
package com.valvira.yimei.ui.home.bean;

import java.io.Serializable;

/**
 * 广告位，点击由 ActionAnalyzeUtil 按 relateType 跳转
 */
public class AdBean implements Serializable {
    private String imageUrl;
    private int relateType;
    private String relateParamOne;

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
}
