/*
 * Carries a card member's profile summary together with two goods lists: the card's own items and
 * recommended goods. The outer class only holds values. The nested item classes add display
 * helpers that join a prefix to a raw number. Both lists stay null unless set, so callers check
 * before iterating.
 */
package com.valvira.yimei.ui.flower.bean;

import java.util.List;

/**
 * 花卡会员信息（URL_FLOWER_INFO）
 */
public class FlowerCardVipBean {
    private String imageUrl;
    private String customerNickName;
    private String bannerImgOne;
    private String bannerImgTwo;
    /**
     * The end of validity arrives as text, and no parsing is done here.
     */
    private String validityEndStrTime;
    private int chooseCount;
    private int usedCount;
    // 剩余可选免费项目数
    private int surplusCount;
    /**
     * Null until a setter or a mapper assigns it; an empty server array would give an empty list
     * instead.
     */
    private List<FlowerGoodsListBean> flowerGoodsList;
    private List<GoodsListBean> goodsList;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCustomerNickName() {
        return customerNickName;
    }

    public void setCustomerNickName(String customerNickName) {
        this.customerNickName = customerNickName;
    }

    public String getBannerImgOne() {
        return bannerImgOne;
    }

    public void setBannerImgOne(String bannerImgOne) {
        this.bannerImgOne = bannerImgOne;
    }

    public String getBannerImgTwo() {
        return bannerImgTwo;
    }

    public void setBannerImgTwo(String bannerImgTwo) {
        this.bannerImgTwo = bannerImgTwo;
    }

    public String getValidityEndStrTime() {
        return validityEndStrTime;
    }

    public void setValidityEndStrTime(String validityEndStrTime) {
        this.validityEndStrTime = validityEndStrTime;
    }

    public int getChooseCount() {
        return chooseCount;
    }

    public void setChooseCount(int chooseCount) {
        this.chooseCount = chooseCount;
    }

    public int getUsedCount() {
        return usedCount;
    }

    public void setUsedCount(int usedCount) {
        this.usedCount = usedCount;
    }

    public int getSurplusCount() {
        return surplusCount;
    }

    public void setSurplusCount(int surplusCount) {
        this.surplusCount = surplusCount;
    }

    public List<FlowerGoodsListBean> getFlowerGoodsList() {
        return flowerGoodsList;
    }

    public void setFlowerGoodsList(List<FlowerGoodsListBean> flowerGoodsList) {
        this.flowerGoodsList = flowerGoodsList;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * 花卡项目（免费项目卡券）
     */
    public static class FlowerGoodsListBean {
        /**
         * One card item. Price and sales count are raw numbers, and the Str getters turn them into
         * display text.
         */
        private int fgId;
        private String goodsName;
        private double goodsPrice;
        private String institutionName;
        private String validityEndStrTime;
        private int sellGoodsNum;
        // 0 未选，1 已选
        private int isChoose;

        public int getFgId() {
            return fgId;
        }

        public void setFgId(int fgId) {
            this.fgId = fgId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getInstitutionName() {
            return institutionName;
        }

        public void setInstitutionName(String institutionName) {
            this.institutionName = institutionName;
        }

        public String getValidityEndStrTime() {
            return validityEndStrTime;
        }

        public void setValidityEndStrTime(String validityEndStrTime) {
            this.validityEndStrTime = validityEndStrTime;
        }

        public int getSellGoodsNum() {
            return sellGoodsNum;
        }

        public void setSellGoodsNum(int sellGoodsNum) {
            this.sellGoodsNum = sellGoodsNum;
        }

        public int getIsChoose() {
            return isChoose;
        }

        public void setIsChoose(int isChoose) {
            this.isChoose = isChoose;
        }

        public String getGoodsPriceStr() {
            // Concatenation uses Double.toString without rounding: 199 gives "¥199.0", and 1.0E7
            // or above prints in exponent form, for example "¥1.0E7".
            return "¥" + goodsPrice;
        }

        public String getSellGoodsNumStr() {
            // The count is appended directly, so 37 gives "已售37" and 0 gives "已售0".
            return "已售" + sellGoodsNum;
        }
    }

    /**
     * 为您推荐的商品
     */
    public static class GoodsListBean {
        /**
         * A recommended goods entry that carries both the card price and the platform price.
         */
        private int goodsId;
        private String goodsName;
        private String goodsImageOneUrl;
        private String doctorNames;
        private String institutionName;
        private double flowerPrice;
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

        public String getFlowerPriceStr() {
            // For example, flowerPrice 99.5 gives "¥99.5"; there is no fixed decimal count.
            return "¥" + flowerPrice;
        }

        public String getPlatformPriceStr() {
            // For example, 128 gives "平台价：¥128.0", because the trailing ".0" comes from
            // Double.toString.
            return "平台价：¥" + platformPrice;
        }
    }
}
