/*
 * Receives five image lists from JSON through Gson, whose SerializedName annotations bind each
 * snake_case key to a field. Each getter replaces a missing list with a new empty ArrayList and
 * stores it, so callers can iterate without null checks, and later calls return that same list.
 * The top icons and the top banner use IconBean, and the three mid ad slots use AdBean.
 */
package com.valvira.yimei.ui.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CosmetologyIconAdBean implements Serializable {
    @SerializedName("beauty_top_icon")
    private List<IconBean> beautyTopIcon;
    @SerializedName("beauty_top_banner")
    private List<IconBean> beautyTopBanner;
    @SerializedName("beauty_mid_ad_left")
    private List<AdBean> beautyMidAdLeft;
    @SerializedName("beauty_mid_ad_rt")
    private List<AdBean> beautyMidAdRt;
    @SerializedName("beauty_mid_ad_rb")
    private List<AdBean> beautyMidAdRb;

    /**
     * If the payload lacks beauty_top_icon, the field is null. The first call here stores an empty
     * list, so size() returns 0 instead of throwing.
     */
    public List<IconBean> getBeautyTopIcon() {
        if (beautyTopIcon == null) {
            beautyTopIcon = new ArrayList<>();
        }
        return beautyTopIcon;
    }

    /**
     * Passing null clears the field, and the next getter call then supplies a fresh empty list.
     */
    public void setBeautyTopIcon(List<IconBean> beautyTopIcon) {
        this.beautyTopIcon = beautyTopIcon;
    }

    public List<IconBean> getBeautyTopBanner() {
        if (beautyTopBanner == null) {
            beautyTopBanner = new ArrayList<>();
        }
        return beautyTopBanner;
    }

    public void setBeautyTopBanner(List<IconBean> beautyTopBanner) {
        this.beautyTopBanner = beautyTopBanner;
    }

    public List<AdBean> getBeautyMidAdLeft() {
        if (beautyMidAdLeft == null) {
            beautyMidAdLeft = new ArrayList<>();
        }
        return beautyMidAdLeft;
    }

    public void setBeautyMidAdLeft(List<AdBean> beautyMidAdLeft) {
        this.beautyMidAdLeft = beautyMidAdLeft;
    }

    public List<AdBean> getBeautyMidAdRt() {
        if (beautyMidAdRt == null) {
            beautyMidAdRt = new ArrayList<>();
        }
        return beautyMidAdRt;
    }

    public void setBeautyMidAdRt(List<AdBean> beautyMidAdRt) {
        this.beautyMidAdRt = beautyMidAdRt;
    }

    public List<AdBean> getBeautyMidAdRb() {
        if (beautyMidAdRb == null) {
            beautyMidAdRb = new ArrayList<>();
        }
        return beautyMidAdRb;
    }

    public void setBeautyMidAdRb(List<AdBean> beautyMidAdRb) {
        this.beautyMidAdRb = beautyMidAdRb;
    }
}
