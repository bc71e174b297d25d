/*
 * Describes one product in a personal shop: its id, name, first image URL, units sold and price.
 */
package com.valvira.yimei.ui.me.bean;

/**
 * 个人主页店铺里的商品
 */
public class ShopFragmentBean {
    private int goodsId;
    private String goodsName;
    private String goodsImageOneUrl;
    private int sellNum;
    /**
     * Unlike the String platformPrice in RecommendItemBean, this one is a double, so the screen
     * that shows it must format it, and a value never set reads as 0.0.
     */
    private double platformPrice;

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
}
