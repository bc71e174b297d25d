/*
 * Holds one goods item in a category list: names, image, sales count, a flag field, three double
 * prices and coordinates. Two helpers turn the retail and flower prices into display text.
 */
package com.valvira.yimei.ui.mall.bean;

/**
 * 分类下的商品
 */
public class CategoryProjectListBean {
    private int goodsId;
    private String goodsName;
    private String goodsImageOneUrl;
    private String doctorNames;
    private String institutionName;
    private int sellNum;
    /**
     * An int flag; its values are not interpreted in this class.
     */
    private int isFlower;
    /**
     * Prices are doubles here, unlike the string prices in MtShopDetailBean.GoodsData.
     */
    private double platformPrice;
    private double retailPrice;
    private double flowerPrice;
    /**
     * Coordinates are doubles, so they can be used without parsing, unlike the string coordinates
     * in MtShopDetailBean.InstitutionBean; unset values read 0.0.
     */
    private double longitude;
    private double latitude;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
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

    public int getSellNum() {
        return sellNum;
    }

    public void setSellNum(int sellNum) {
        this.sellNum = sellNum;
    }

    public int getIsFlower() {
        return isFlower;
    }

    public void setIsFlower(int isFlower) {
        this.isFlower = isFlower;
    }

    public double getPlatformPrice() {
        return platformPrice;
    }

    public void setPlatformPrice(double platformPrice) {
        this.platformPrice = platformPrice;
    }

    public double getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(double retailPrice) {
        this.retailPrice = retailPrice;
    }

    public double getFlowerPrice() {
        return flowerPrice;
    }

    public void setFlowerPrice(double flowerPrice) {
        this.flowerPrice = flowerPrice;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * Concatenation uses Double.toString, so 128 shows as ¥128.0 and 99.5 as ¥99.5. Values of ten
     * million or more switch to forms such as ¥1.0E7. Nothing rounds to two decimals.
     */
    public String getRetailPriceStr() {
        return "¥" + retailPrice;
    }

    /**
     * Same formatting as getRetailPriceStr, applied to flowerPrice; an unset price shows as ¥0.0.
     */
    public String getFlowerPriceStr() {
        return "¥" + flowerPrice;
    }
}
