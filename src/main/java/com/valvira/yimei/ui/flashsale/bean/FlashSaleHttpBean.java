/*
 * Holds one flash-sale goods entry as a plain value object with getters and setters. It computes
 * nothing itself, so any derived figure is left to callers.
 */
package com.valvira.yimei.ui.flashsale.bean;

/**
 * 秒杀列表的一条商品（URL_GOODS_ROB）
 */
public class FlashSaleHttpBean {
    private int goodsId;
    private int goodsRobId;
    private String goodsName;
    private String goodsImageOneUrl;
    private String doctorNames;
    private String institutionName;
    // 秒杀价
    private double robPrice;
    /**
     * Both prices are doubles, so sums or differences of them carry binary rounding, for example
     * 0.1 + 0.2 printing as 0.30000000000000004.
     */
    private double platformPrice;
    // 秒杀总数
    private int robNum;
    // 已抢数量
    private int robSellNum;
    /**
     * An integer state code whose values are not interpreted anywhere in this class.
     */
    private int robRemindState;
    // yyyy-MM-dd HH:mm:ss
    private String robBeginTime;
    /**
     * Times and the date are kept as received text, so ordering or comparing them needs parsing
     * first.
     */
    private String robEndTime;
    private String robDate;
    /**
     * Hours are plain integers with no range check here.
     */
    private int beginHour;
    private int endHour;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsRobId() {
        return goodsRobId;
    }

    public void setGoodsRobId(int goodsRobId) {
        this.goodsRobId = goodsRobId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImageOneUrl() {
        return goodsImageOneUrl;
    }

    public void setGoodsImageOneUrl(String goodsImageOneUrl) {
        this.goodsImageOneUrl = goodsImageOneUrl;
    }

    public String getDoctorNames() {
        return doctorNames;
    }

    public void setDoctorNames(String doctorNames) {
        this.doctorNames = doctorNames;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public double getRobPrice() {
        return robPrice;
    }

    public void setRobPrice(double robPrice) {
        this.robPrice = robPrice;
    }

    public double getPlatformPrice() {
        return platformPrice;
    }

    public void setPlatformPrice(double platformPrice) {
        this.platformPrice = platformPrice;
    }

    public int getRobNum() {
        return robNum;
    }

    public void setRobNum(int robNum) {
        this.robNum = robNum;
    }

    public int getRobSellNum() {
        return robSellNum;
    }

    public void setRobSellNum(int robSellNum) {
        this.robSellNum = robSellNum;
    }

    public int getRobRemindState() {
        return robRemindState;
    }

    public void setRobRemindState(int robRemindState) {
        this.robRemindState = robRemindState;
    }

    public String getRobBeginTime() {
        return robBeginTime;
    }

    public void setRobBeginTime(String robBeginTime) {
        this.robBeginTime = robBeginTime;
    }

    public String getRobEndTime() {
        return robEndTime;
    }

    public void setRobEndTime(String robEndTime) {
        this.robEndTime = robEndTime;
    }

    public String getRobDate() {
        return robDate;
    }

    public void setRobDate(String robDate) {
        this.robDate = robDate;
    }

    public int getBeginHour() {
        return beginHour;
    }

    public void setBeginHour(int beginHour) {
        this.beginHour = beginHour;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }
}
