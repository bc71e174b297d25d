/*
 * Describes one goods entry shown in either the collection list or the footprint list. Which list
 * it belongs to shows in whether cgId or fgId carries the record id. The goods fields are shared
 * by both uses. Whichever record id is never set keeps the int default 0, so code that works on
 * one list must read the matching id.
 */
package com.valvira.yimei.ui.me.bean;

/**
 * 收藏（cgId）或足迹（fgId）里的商品
 */
public class CollectionBean {
    // 收藏id
    private int cgId;
    // 足迹id
    private int fgId;
    /**
     * goodsId names the goods itself, distinct from cgId and fgId, which name the record. Two
     * footprints of the same goods therefore share goodsId but differ in fgId.
     */
    private int goodsId;
    private int showCustomerId;
    private String goodsName;
    private String goodsImageOneUrl;
    private String doctorName;
    private String institutionName;
    /**
     * sellNum and platformPrice are raw numbers and are not formatted here, unlike the coupon and
     * order beans, whose getters add "¥".
     */
    private int sellNum;
    private double platformPrice;
    // 足迹日期，按天分组
    private String footCreateDate;

    public int getCgId() {
        return cgId;
    }

    public void setCgId(int cgId) {
        this.cgId = cgId;
    }

    public int getFgId() {
        return fgId;
    }

    public void setFgId(int fgId) {
        this.fgId = fgId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getShowCustomerId() {
        return showCustomerId;
    }

    public void setShowCustomerId(int showCustomerId) {
        this.showCustomerId = showCustomerId;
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

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public int getSellNum() {
        return sellNum;
    }

    public void setSellNum(int sellNum) {
        this.sellNum = sellNum;
    }

    public double getPlatformPrice() {
        return platformPrice;
    }

    public void setPlatformPrice(double platformPrice) {
        this.platformPrice = platformPrice;
    }

    /**
     * Grouping by day needs the same string for entries of the same day. This getter returns the
     * value untouched, so any cutting of a time part has to be done by the caller.
     */
    public String getFootCreateDate() {
        return footCreateDate;
    }

    public void setFootCreateDate(String footCreateDate) {
        this.footCreateDate = footCreateDate;
    }
}
