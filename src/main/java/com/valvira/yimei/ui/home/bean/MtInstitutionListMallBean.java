/*
 * Holds one institution with its type, name, image, category name, distance, rating and a list of
 * its goods. getDistanceStr formats the distance to two decimals with a km suffix. The nested
 * goods class prefixes raw prices with the currency sign and does not round them.
 */
package com.valvira.yimei.ui.home.bean;

import java.util.List;
import java.util.Locale;

/**
 * 机构及其商品（URL_GET_HOME_GOODS_INSTITUTION / URL_INSTITUTION_GOODS）
 */
public class MtInstitutionListMallBean {
    private int institutionId;
    /**
     * An integer type code; its values are not interpreted in this class.
     */
    private int institutionType;
    private String institutionName;
    private String institutionImageUrl;
    private String classifyName;
    // 公里
    private double distance;
    /**
     * The rating is kept as a double, and no display helper formats it here.
     */
    private double totalEvaluate;
    /**
     * Null until set, so callers check before iterating.
     */
    private List<GoodsListVoBean> goodsVoList;

    public int getInstitutionId() {
        return institutionId;
    }

    public void setInstitutionId(int institutionId) {
        this.institutionId = institutionId;
    }

    public int getInstitutionType() {
        return institutionType;
    }

    public void setInstitutionType(int institutionType) {
        this.institutionType = institutionType;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public String getInstitutionImageUrl() {
        return institutionImageUrl;
    }

    public void setInstitutionImageUrl(String institutionImageUrl) {
        this.institutionImageUrl = institutionImageUrl;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getTotalEvaluate() {
        return totalEvaluate;
    }

    public void setTotalEvaluate(double totalEvaluate) {
        this.totalEvaluate = totalEvaluate;
    }

    public List<GoodsListVoBean> getGoodsVoList() {
        return goodsVoList;
    }

    public void setGoodsVoList(List<GoodsListVoBean> goodsVoList) {
        this.goodsVoList = goodsVoList;
    }

    public String getDistanceStr() {
        // A fixed locale keeps the dot as the decimal separator on any device. For example, 3.456
        // gives "3.46km" and 12 gives "12.00km".
        return String.format(Locale.CHINA, "%.2fkm", distance);
    }

    /**
     * One goods entry under the institution, carrying three separate price values.
     */
    public static class GoodsListVoBean {
        private int goodsId;
        private String goodsName;
        // 1 花卡商品
        private int isFlower;
        /**
         * The sales count is a raw integer with no display helper here.
         */
        private int sellNum;
        private double flowerPrice;
        private double platformPrice;
        private double retailPrice;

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

        public int getIsFlower() {
            return isFlower;
        }

        public void setIsFlower(int isFlower) {
            this.isFlower = isFlower;
        }

        public int getSellNum() {
            return sellNum;
        }

        public void setSellNum(int sellNum) {
            this.sellNum = sellNum;
        }

        public double getFlowerPrice() {
            return flowerPrice;
        }

        public void setFlowerPrice(double flowerPrice) {
            this.flowerPrice = flowerPrice;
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

        public String getPlatformPriceStr() {
            // For example, 128 gives "¥128.0": no fixed decimals and no rounding.
            return "¥" + platformPrice;
        }

        public String getRetailPriceStr() {
            // Formats the same way as the platform price. The flower price has no string helper in
            // this class.
            return "¥" + retailPrice;
        }
    }
}
