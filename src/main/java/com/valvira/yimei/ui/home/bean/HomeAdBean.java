/*
 * Receives the home screen's eight image lists from JSON through Gson: three of IconBean (top, mid
 * and side icons) and five of AdBean (top banner, guide card and three mid ad slots). Each getter
 * creates and stores an empty ArrayList when its field is null, so a payload missing a key still
 * yields an iterable list. Setters store whatever reference they are given, including null, which
 * the next get replaces.
 */
package com.valvira.yimei.ui.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeAdBean implements Serializable {
    @SerializedName("home_top_icon")
    private List<IconBean> homeTopIcon;
    @SerializedName("home_mid_icon")
    private List<IconBean> homeMidIcon;
    @SerializedName("home_side_icon")
    private List<IconBean> homeSideIcon;
    @SerializedName("home_top_banner")
    private List<AdBean> homeTopBanner;
    @SerializedName("home_guide_card")
    private List<AdBean> homeGuideCard;
    @SerializedName("home_mid_ad_left")
    private List<AdBean> homeMidAdLeft;
    /**
     * The RT and RB suffixes are capitalised in the field and accessor names but lower case in the
     * JSON keys. The SerializedName annotation binds them, so renaming the field does not change
     * the key that is read.
     */
    @SerializedName("home_mid_ad_rt")
    private List<AdBean> homeMidAdRT;
    @SerializedName("home_mid_ad_rb")
    private List<AdBean> homeMidAdRB;

    /**
     * Lazy initialisation: the first call on a null field stores a new list, so callers may add to
     * the result and see those items on later calls.
     */
    public List<IconBean> getHomeTopIcon() {
        if (homeTopIcon == null) {
            homeTopIcon = new ArrayList<>();
        }
        return homeTopIcon;
    }

    public void setHomeTopIcon(List<IconBean> homeTopIcon) {
        this.homeTopIcon = homeTopIcon;
    }

    public List<IconBean> getHomeMidIcon() {
        if (homeMidIcon == null) {
            homeMidIcon = new ArrayList<>();
        }
        return homeMidIcon;
    }

    public void setHomeMidIcon(List<IconBean> homeMidIcon) {
        this.homeMidIcon = homeMidIcon;
    }

    public List<IconBean> getHomeSideIcon() {
        if (homeSideIcon == null) {
            homeSideIcon = new ArrayList<>();
        }
        return homeSideIcon;
    }

    public void setHomeSideIcon(List<IconBean> homeSideIcon) {
        this.homeSideIcon = homeSideIcon;
    }

    public List<AdBean> getHomeMidAdLeft() {
        if (homeMidAdLeft == null) {
            homeMidAdLeft = new ArrayList<>();
        }
        return homeMidAdLeft;
    }

    public void setHomeMidAdLeft(List<AdBean> homeMidAdLeft) {
        this.homeMidAdLeft = homeMidAdLeft;
    }

    public List<AdBean> getHomeTopBanner() {
        if (homeTopBanner == null) {
            homeTopBanner = new ArrayList<>();
        }
        return homeTopBanner;
    }

    public void setHomeTopBanner(List<AdBean> homeTopBanner) {
        this.homeTopBanner = homeTopBanner;
    }

    /**
     * An empty guide card list here means either that the key was absent or that the server sent
     * an empty array. The getter does not distinguish the two.
     */
    public List<AdBean> getHomeGuideCard() {
        if (homeGuideCard == null) {
            homeGuideCard = new ArrayList<>();
        }
        return homeGuideCard;
    }

    public void setHomeGuideCard(List<AdBean> homeGuideCard) {
        this.homeGuideCard = homeGuideCard;
    }

    public List<AdBean> getHomeMidAdRT() {
        if (homeMidAdRT == null) {
            homeMidAdRT = new ArrayList<>();
        }
        return homeMidAdRT;
    }

    public void setHomeMidAdRT(List<AdBean> homeMidAdRT) {
        this.homeMidAdRT = homeMidAdRT;
    }

    public List<AdBean> getHomeMidAdRB() {
        if (homeMidAdRB == null) {
            homeMidAdRB = new ArrayList<>();
        }
        return homeMidAdRB;
    }

    public void setHomeMidAdRB(List<AdBean> homeMidAdRB) {
        this.homeMidAdRB = homeMidAdRB;
    }
}
