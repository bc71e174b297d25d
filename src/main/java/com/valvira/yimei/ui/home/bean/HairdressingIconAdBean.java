/*
 * Receives five salon image lists from JSON through Gson, with each SerializedName annotation
 * binding a snake_case key to a field. The getters turn a missing list into a stored empty
 * ArrayList, so callers never see null, and repeated calls return the same instance. Here the top
 * banner holds AdBean entries, while the top icons hold IconBean.
 */
package com.valvira.yimei.ui.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HairdressingIconAdBean implements Serializable {
    @SerializedName("salon_top_icon")
    private List<IconBean> salonTopIcon;
    @SerializedName("salon_top_banner")
    private List<AdBean> salonTopBanner;
    @SerializedName("salon_mid_ad_left")
    private List<AdBean> salonMidAdLeft;
    @SerializedName("salon_mid_ad_rt")
    private List<AdBean> salonMidAdRt;
    @SerializedName("salon_mid_ad_rb")
    private List<AdBean> salonMidAdRb;

    public List<IconBean> getSalonTopIcon() {
        if (salonTopIcon == null) {
            salonTopIcon = new ArrayList<>();
        }
        return salonTopIcon;
    }

    public void setSalonTopIcon(List<IconBean> salonTopIcon) {
        this.salonTopIcon = salonTopIcon;
    }

    /**
     * If salon_top_banner is absent, the first call creates and keeps an empty list. Items added
     * to that list persist in this bean.
     */
    public List<AdBean> getSalonTopBanner() {
        if (salonTopBanner == null) {
            salonTopBanner = new ArrayList<>();
        }
        return salonTopBanner;
    }

    public void setSalonTopBanner(List<AdBean> salonTopBanner) {
        this.salonTopBanner = salonTopBanner;
    }

    public List<AdBean> getSalonMidAdLeft() {
        if (salonMidAdLeft == null) {
            salonMidAdLeft = new ArrayList<>();
        }
        return salonMidAdLeft;
    }

    public void setSalonMidAdLeft(List<AdBean> salonMidAdLeft) {
        this.salonMidAdLeft = salonMidAdLeft;
    }

    public List<AdBean> getSalonMidAdRt() {
        if (salonMidAdRt == null) {
            salonMidAdRt = new ArrayList<>();
        }
        return salonMidAdRt;
    }

    public void setSalonMidAdRt(List<AdBean> salonMidAdRt) {
        this.salonMidAdRt = salonMidAdRt;
    }

    public List<AdBean> getSalonMidAdRb() {
        if (salonMidAdRb == null) {
            salonMidAdRb = new ArrayList<>();
        }
        return salonMidAdRb;
    }

    /**
     * Passing null here makes the next getSalonMidAdRb call create a new empty list.
     */
    public void setSalonMidAdRb(List<AdBean> salonMidAdRb) {
        this.salonMidAdRb = salonMidAdRb;
    }
}
