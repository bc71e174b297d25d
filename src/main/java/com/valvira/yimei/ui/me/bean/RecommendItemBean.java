/*
 * Holds one page of recommended goods; each ListBean carries the id, names, image URL, sales count
 * and prices a list row shows, plus two helpers that prefix the raw double prices with a yuan
 * sign.
 */
package com.valvira.yimei.ui.me.bean;

import java.util.List;

/**
 * 推荐商品分页（mGOODS）
 */
public class RecommendItemBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int goodsId;
        private String goodsName;
        private String goodsImageOneUrl;
        private String doctorNames;
        private String institutionName;
        private int sellNum;
        // 0 非花卡商品
        private int isFlower;
        /**
         * platformPrice arrives as text while retailPrice and flowerPrice are doubles, so only the
         * two double prices go through the formatting helpers below.
         */
        private String platformPrice;
        private double retailPrice;
        private double flowerPrice;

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

        public String getPlatformPrice() {
            return platformPrice;
        }

        public void setPlatformPrice(String platformPrice) {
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

        /**
         * Concatenation uses Double.toString, so there is no fixed number of decimals: 199.0 gives
         * "¥199.0" and 99.5 gives "¥99.5".
         */
        public String getRetailPriceStr() {
            return "¥" + retailPrice;
        }

        /**
         * Same rule as getRetailPriceStr; a flowerPrice never set is 0.0 and shows as "¥0.0".
         */
        public String getFlowerPriceStr() {
            return "¥" + flowerPrice;
        }
    }
}
