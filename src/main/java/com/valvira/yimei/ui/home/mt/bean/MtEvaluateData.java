/*
 * One review record: reviewer fields, five ratings, text, images, counters and the linked goods.
 * Ratings are doubles here, while InstitutionData in MtInstitutionDetailBean keeps its ratings as
 * floats, so moving values from here to there narrows precision. Numeric fields left unset read 0
 * and strings read null.
 */
package com.valvira.yimei.ui.home.mt.bean;

/**
 * 一条评价
 */
public class MtEvaluateData {
    /**
     * Ids are ints and read 0 when absent, so 0 cannot tell a missing id from a real one.
     */
    private int orderEvaluateId;
    private int customerId;
    private String customerNickName;
    private String imageUrl;
    /**
     * Plain int with no range check.
     */
    private int customerRank;
    private double environmentEvaluate;
    private double professionalEvaluate;
    private double serviceEvaluate;
    private double effectEvaluate;
    /**
     * Stored as given; setting the four sub-ratings above does not change it.
     */
    private double totalEvaluate;
    private String evaluateContent;
    // 多张图片以逗号分隔
    private String evaluateImageUrl;
    /**
     * Kept as the text received; no format is enforced here.
     */
    private String createDate;
    private int seeCount;
    private int recordCount;
    /**
     * Counters are plain ints with no bounds checks, and no setter adjusts another field, so after
     * a like the caller must update praiseCount itself.
     */
    private int praiseCount;
    // >0 已点赞
    private int isPraise;
    /**
     * Int id of the same type as GoodsData.goodsId in MtInstitutionDetailBean.
     */
    private int goodsId;
    private String goodsName;

    public int getOrderEvaluateId() {
        return orderEvaluateId;
    }

    public void setOrderEvaluateId(int orderEvaluateId) {
        this.orderEvaluateId = orderEvaluateId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getCustomerNickName() {
        return customerNickName;
    }

    public void setCustomerNickName(String customerNickName) {
        this.customerNickName = customerNickName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getCustomerRank() {
        return customerRank;
    }

    public void setCustomerRank(int customerRank) {
        this.customerRank = customerRank;
    }

    public double getEnvironmentEvaluate() {
        return environmentEvaluate;
    }

    public void setEnvironmentEvaluate(double environmentEvaluate) {
        this.environmentEvaluate = environmentEvaluate;
    }

    public double getProfessionalEvaluate() {
        return professionalEvaluate;
    }

    public void setProfessionalEvaluate(double professionalEvaluate) {
        this.professionalEvaluate = professionalEvaluate;
    }

    public double getServiceEvaluate() {
        return serviceEvaluate;
    }

    public void setServiceEvaluate(double serviceEvaluate) {
        this.serviceEvaluate = serviceEvaluate;
    }

    public double getEffectEvaluate() {
        return effectEvaluate;
    }

    public void setEffectEvaluate(double effectEvaluate) {
        this.effectEvaluate = effectEvaluate;
    }

    public double getTotalEvaluate() {
        return totalEvaluate;
    }

    public void setTotalEvaluate(double totalEvaluate) {
        this.totalEvaluate = totalEvaluate;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    /**
     * Split on commas to get each URL: "a.jpg,b.jpg" gives two entries; check for null before
     * splitting.
     */
    public String getEvaluateImageUrl() {
        return evaluateImageUrl;
    }

    public void setEvaluateImageUrl(String evaluateImageUrl) {
        this.evaluateImageUrl = evaluateImageUrl;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getSeeCount() {
        return seeCount;
    }

    public void setSeeCount(int seeCount) {
        this.seeCount = seeCount;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    /**
     * Test with > 0 rather than == 1, since any positive value counts as liked.
     */
    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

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
}
