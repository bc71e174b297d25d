/*
 * Holds the data for confirming a mall order: the online and in-shop parts of the total, the
 * points the order earns, and its goods as a list of GoodListBean. Setters store raw numbers, but
 * several getters turn them into display text with a currency sign, a quantity prefix or a label,
 * so a getter can return a different type than its setter takes. The amount getters pass the
 * stored totals through Arith.round with a scale of 2 on every read, rather than rounding once
 * when the value is set.
 */
package com.valvira.yimei.ui.mall.bean;

import com.valvira.yimei.utils.Arith;

import java.util.List;

/**
 * Top-level order summary. The goods list is kept as the exact reference given to setGoodList, and
 * nothing here computes totals or points from that list, so onLinePayCount, shopPayCount and
 * pointCount are only what the setters supplied.
 */
public class MallConfirmOrderBean {

    /**
     * Amount paid online, kept unrounded; rounding happens only in the getters.
     */
    private double onLinePayCount;
    /**
     * Amount paid at the shop, kept unrounded like onLinePayCount.
     */
    private double shopPayCount;
    /**
     * Points earned by the order; it can only be read back as labelled text through getPointCount.
     */
    private int pointCount;
    private List<GoodListBean> goodList;

    /**
     * Numeric form of the online total, meant for calculations; it goes through Arith.round with
     * scale 2 on each read, so the stored field keeps its full precision.
     */
    public double getOnLinePayCount() {
        return Arith.round(onLinePayCount, 2);
    }

    /**
     * Display form of the online total: the yen sign followed by the value getOnLinePayCount
     * returns, turned into text by string concatenation, so its digits follow the default text
     * form of the rounded value.
     */
    public String getOnLinePayCounts() {
        return "¥"+Arith.round(onLinePayCount, 2);
    }

    public void setOnLinePayCount(double onLinePayCount) {
        this.onLinePayCount = onLinePayCount;
    }

    /**
     * Numeric in-shop total, rounded through Arith.round with scale 2 on each read, the same way
     * as getOnLinePayCount.
     */
    public double getShopPayCount() {
        return Arith.round(shopPayCount, 2);
    }

    /**
     * Display form of the in-shop total: the yen sign joined to the same rounded value.
     */
    public String getShopPayCounts() {
        return "¥"+Arith.round(shopPayCount, 2);
    }

    public void setShopPayCount(double shopPayCount) {
        this.shopPayCount = shopPayCount;
    }

    /**
     * Returns label text instead of the int, so pointCount 50 gives 共可获得积分：50 (total points
     * obtainable: 50); no getter returns the bare number.
     */
    public String getPointCount() {
        return "共可获得积分："+pointCount;
    }

    public void setPointCount(int pointCount) {
        this.pointCount = pointCount;
    }

    /**
     * Returns the same list object passed to setGoodList, or null if setGoodList has not been
     * called.
     */
    public List<GoodListBean> getGoodList() {
        return goodList;
    }

    public void setGoodList(List<GoodListBean> goodList) {
        this.goodList = goodList;
    }

    /**
     * One item line in the order, holding catalog data (categories, project, institution, images),
     * prices, the online and in-shop split, and stock counts. Most getters return the field
     * unchanged, but getGoodsNum, getPlatformPrice, getOnlinePayStr and getShopPayStr build
     * display text.
     */
    public static class GoodListBean {

        private int goodsType;
        private int classOneId;
        private String classOneName;
        private int classTwoId;
        private String classTwoName;
        private int projectId;
        private String projectName;
        /**
         * goodsProjectIds, goodProjectNames and doctorIds are each kept as a single string; if
         * they hold several values, nothing in this class splits them.
         */
        private String goodsProjectIds;
        private String goodProjectNames;
        private String goodsName;
        private int institutionId;
        private String doctorIds;
        private String servicePromise;
        /**
         * Up to four image URLs, each in its own field rather than in a list.
         */
        private String goodsImageOneUrl;
        private String goodsImageTwoUrl;
        private String goodsImageThreeUrl;
        private String goodsImageFourUrl;
        private int skuId;
        private int goodsNum;
        private int redNum;              //设置的平台红包数
        private int shopRedNum;            //可以使用的
        private int goodsId;
        private double retailPrice; //零售价格
        private double platformPrice;  //平台卖价
        /**
         * Unlike the other prices, kept and returned as a String, so no number formatting is
         * applied to it.
         */
        private String joinPrice;       //加盟价
        private int joinNum;            //购买人数
        private double onlinePay;        //平台支付
        private double shopPay;          //本店支付
        private int hotSellNum;         //销量
        private int serviceDays;        //服务时长
        private int useTimeType;
        private String useTimeBegin;     //开始时间
        private String useTimeEnd;       //结束时间
        private int sellNum;            //售出数量
        private int surplusNum;         //剩余数量
        private int  mostNum;
        private int  approveState;
        private int  upState;
        private String  upDate;
        private String  downDate;
        private String goodsDetails;
        private String  doctorNames;
        private String  institutionName;

        public int getRedNum() {
            return redNum;
        }

        public void setRedNum(int redNum) {
            this.redNum = redNum;
        }

        public int getShopRedNum() {
            return shopRedNum;
        }

        public void setShopRedNum(int shopRedNum) {
            this.shopRedNum = shopRedNum;
        }

        /**
         * Returns the quantity as text with an x in front, so goodsNum 3 gives x3; the setter
         * takes the int, and no getter returns the bare number.
         */
        public String getGoodsNum() {
            return "x"+goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public int getClassOneId() {
            return classOneId;
        }

        public void setClassOneId(int classOneId) {
            this.classOneId = classOneId;
        }

        public String getClassOneName() {
            return classOneName;
        }

        public void setClassOneName(String classOneName) {
            this.classOneName = classOneName;
        }

        public int getClassTwoId() {
            return classTwoId;
        }

        public void setClassTwoId(int classTwoId) {
            this.classTwoId = classTwoId;
        }

        public String getClassTwoName() {
            return classTwoName;
        }

        public void setClassTwoName(String classTwoName) {
            this.classTwoName = classTwoName;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getGoodsProjectIds() {
            return goodsProjectIds;
        }

        public void setGoodsProjectIds(String goodsProjectIds) {
            this.goodsProjectIds = goodsProjectIds;
        }

        public String getGoodProjectNames() {
            return goodProjectNames;
        }

        public void setGoodProjectNames(String goodProjectNames) {
            this.goodProjectNames = goodProjectNames;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getInstitutionId() {
            return institutionId;
        }

        public void setInstitutionId(int institutionId) {
            this.institutionId = institutionId;
        }

        public String getDoctorIds() {
            return doctorIds;
        }

        public void setDoctorIds(String doctorIds) {
            this.doctorIds = doctorIds;
        }

        public String getServicePromise() {
            return servicePromise;
        }

        public void setServicePromise(String servicePromise) {
            this.servicePromise = servicePromise;
        }

        public String getGoodsImageOneUrl() {
            return goodsImageOneUrl;
        }

        public void setGoodsImageOneUrl(String goodsImageOneUrl) {
            this.goodsImageOneUrl = goodsImageOneUrl;
        }

        public String getGoodsImageTwoUrl() {
            return goodsImageTwoUrl;
        }

        public void setGoodsImageTwoUrl(String goodsImageTwoUrl) {
            this.goodsImageTwoUrl = goodsImageTwoUrl;
        }

        public String getGoodsImageThreeUrl() {
            return goodsImageThreeUrl;
        }

        public void setGoodsImageThreeUrl(String goodsImageThreeUrl) {
            this.goodsImageThreeUrl = goodsImageThreeUrl;
        }

        public String getGoodsImageFourUrl() {
            return goodsImageFourUrl;
        }

        public void setGoodsImageFourUrl(String goodsImageFourUrl) {
            this.goodsImageFourUrl = goodsImageFourUrl;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        /**
         * Returned as the raw double with no currency sign, unlike platformPrice.
         */
        public double getRetailPrice() {
            return retailPrice;
        }

        public void setRetailPrice(double retailPrice) {
            this.retailPrice = retailPrice;
        }

        /**
         * Puts the yen sign in front of the unrounded double by string concatenation, so 199.0
         * becomes ¥199.0 and 88.5 becomes ¥88.5. Unlike the order totals, no Arith.round is
         * applied here.
         */
        public String getPlatformPrice() {
            return "¥"+platformPrice;
        }

        public void setPlatformPrice(double platformPrice) {
            this.platformPrice = platformPrice;
        }

        public String getJoinPrice() {
            return joinPrice;
        }

        public void setJoinPrice(String joinPrice) {
            this.joinPrice = joinPrice;
        }

        public int getJoinNum() {
            return joinNum;
        }

        public void setJoinNum(int joinNum) {
            this.joinNum = joinNum;
        }

        /**
         * Raw per-item online amount for calculations; getOnlinePayStr gives the display text.
         */
        public double getOnlinePay() {
            return onlinePay;
        }

        /**
         * Same concatenation as getPlatformPrice, so onlinePay 50.0 gives ¥50.0.
         */
        public String getOnlinePayStr() {
            return "¥"+onlinePay;
        }

        public void setOnlinePay(double onlinePay) {
            this.onlinePay = onlinePay;
        }

        /**
         * Raw per-item in-shop amount for calculations; getShopPayStr gives the display text.
         */
        public double getShopPay() {
            return shopPay;
        }

        /**
         * Yen sign plus the unrounded shopPay, so 30.5 gives ¥30.5.
         */
        public String getShopPayStr() {
            return"¥"+shopPay;
        }

        public void setShopPay(double shopPay) {
            this.shopPay = shopPay;
        }

        public int getHotSellNum() {
            return hotSellNum;
        }

        public void setHotSellNum(int hotSellNum) {
            this.hotSellNum = hotSellNum;
        }

        public int getServiceDays() {
            return serviceDays;
        }

        public void setServiceDays(int serviceDays) {
            this.serviceDays = serviceDays;
        }

        public int getUseTimeType() {
            return useTimeType;
        }

        public void setUseTimeType(int useTimeType) {
            this.useTimeType = useTimeType;
        }

        public String getUseTimeBegin() {
            return useTimeBegin;
        }

        public void setUseTimeBegin(String useTimeBegin) {
            this.useTimeBegin = useTimeBegin;
        }

        public String getUseTimeEnd() {
            return useTimeEnd;
        }

        public void setUseTimeEnd(String useTimeEnd) {
            this.useTimeEnd = useTimeEnd;
        }

        public int getSellNum() {
            return sellNum;
        }

        public void setSellNum(int sellNum) {
            this.sellNum = sellNum;
        }

        public int getSurplusNum() {
            return surplusNum;
        }

        public void setSurplusNum(int surplusNum) {
            this.surplusNum = surplusNum;
        }

        public int getMostNum() {
            return mostNum;
        }

        public void setMostNum(int mostNum) {
            this.mostNum = mostNum;
        }

        public int getApproveState() {
            return approveState;
        }

        public void setApproveState(int approveState) {
            this.approveState = approveState;
        }

        public int getUpState() {
            return upState;
        }

        public void setUpState(int upState) {
            this.upState = upState;
        }

        public String getUpDate() {
            return upDate;
        }

        public void setUpDate(String upDate) {
            this.upDate = upDate;
        }

        public String getDownDate() {
            return downDate;
        }

        public void setDownDate(String downDate) {
            this.downDate = downDate;
        }



        public String getGoodsDetails() {
            return goodsDetails;
        }

        public void setGoodsDetails(String goodsDetails) {
            this.goodsDetails = goodsDetails;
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
    }
}
