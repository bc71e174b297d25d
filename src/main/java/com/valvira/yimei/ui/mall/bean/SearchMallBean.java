/*
 * Carries one goods entry of a mall search result as a mutable holder with the default no-argument
 * constructor. It holds image addresses, names, two classification levels, project and doctor
 * references, institution data, prices, stock and purchase limits. Each field is set and read
 * through its own getter and setter with no checks, except two read-only getters that build
 * display strings from the retail and flower prices. Unlike the payment and reward holders in this
 * package, the class does not implement Serializable.
 */
package com.valvira.yimei.ui.mall.bean;

public class SearchMallBean {

    /**
     * The counts and limits (sellNum, joinNum, surplus, mostNum) are plain ints that default to 0
     * when never set, so a stored 0 cannot be told apart from a missing value.
     */
    private int sellNum;//售
    /**
     * The four image addresses, numbered one to four, are separate fields, each with its own
     * accessor pair, and nothing here orders or checks them.
     */
    private String goodsImageThreeUrl;
    private String goodsImageTwoUrl;
    private String goodsImageOneUrl;
    private String goodsName;
    private int goodsId;
    private String modifyDate;
    private int skuId;
    /**
     * isFlower is an int, not a boolean, and this class gives no meaning to its values and only
     * stores them.
     */
    private int isFlower;
    /**
     * serviceTimeType is an int code stored next to the free-text serviceTimeRemark, and the class
     * does not relate the two.
     */
    private int serviceTimeType;//服务时间
    private int classOneId;
    /**
     * goodProjectNames, doctorIds, doctorNames and goodsProjectIds are stored as single Strings as
     * received, and this class never splits or parses them.
     */
    private String goodProjectNames;
    private String doctorIds;
    private int classTwoId;//二级分类id
    private String type;//类型
    /**
     * upDay and modifyDate are kept as Strings and are never parsed here.
     */
    private String upDay;//上下架日期
    private String doctorNames;//服务医生名字
    private String goodsProjectIds;//项目id
    /**
     * Prices use double except joinPrice, which is an int, so a fractional join price cannot be
     * stored in this bean.
     */
    private double platformPrice;
    private int joinPrice;
    private String institutionName;//机构名称
    private int joinNum;
    private double shopPay;
    private String classOneName;//一级分类
    private int surplus;
    private String classTwoName;//二级分类
    private String servicePromise;//服务保证
    private double retailPrice;
    private int mostNum;//限购
    private int goodsType;
    /**
     * institutionId defaults to 0 when never set, as do the other int ids.
     */
    private int institutionId;//机构id
    private String projectName;//对应项目
    private String location;
    private double onlinePay;//线上支付
    private String serviceTimeRemark;//服务时间点
    private double flowerPrice;//红花

    private String goodsImageFourUrl;
    private int projectId;


    public String getServiceTimeRemark() {
        return serviceTimeRemark;
    }

    public void setServiceTimeRemark(String serviceTimeRemark) {
        this.serviceTimeRemark = serviceTimeRemark;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getJoinPrice() {
        return joinPrice;
    }
    public void setJoinPrice(int joinPrice) {
        this.joinPrice = joinPrice;
    }
    public int getClassOneId() {
        return classOneId;

    }
    public void setClassOneId(int classOneId) {
        this.classOneId = classOneId;
    }

    public String getGoodProjectNames() {
        return goodProjectNames;
    }
    public void setGoodProjectNames(String goodProjectNames) {
        this.goodProjectNames = goodProjectNames;
    }
    public String getType() {

        return type;
    }
    public void setType(String type) {
        this.type = type;
    }

    /**
     * The singular accessor names getDoctorName and setDoctorName are the only way to reach the
     * doctorNames field.
     */
    public String getDoctorName() {
        return doctorNames;
    }

    public void setDoctorName(String doctorNames) {
        this.doctorNames = doctorNames;
    }

    public String getClassTwoName() {
        return classTwoName;
    }

    public void setClassTwoName(String classTwoName) {
        this.classTwoName = classTwoName;
    }

    public String getGoodsProjectIds() {
        return goodsProjectIds;
    }
    public void setGoodsProjectIds(String goodsProjectIds) {
        this.goodsProjectIds = goodsProjectIds;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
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

    /**
     * Builds the display price by joining the yen sign to the double, so Double.toString decides
     * the digits: 199 gives "¥199.0", 0.1 gives "¥0.1" and 12000000 gives "¥1.2E7", with no
     * rounding or digit grouping applied.
     */
    public String getRetailPriceStr() {
        return "¥" + retailPrice;
    }

    public int getInstitutionId() {
        return institutionId;
    }

    public void setInstitutionId(int institutionId) {
        this.institutionId = institutionId;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public int getSurplus() {
        return surplus;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }

    public String getUpDay() {
        return upDay;
    }

    public void setUpDay(String upDay) {
        this.upDay = upDay;
    }

    public String getClassOneName() {
        return classOneName;
    }

    public void setClassOneName(String classOneName) {
        this.classOneName = classOneName;
    }

    public double getShopPay() {
        return shopPay;
    }

    public void setShopPay(double shopPay) {
        this.shopPay = shopPay;
    }

    public double getPlatformPrice() {
        return platformPrice;
    }

    public void setPlatformPrice(double platformPrice) {
        this.platformPrice = platformPrice;
    }

    public double getOnlinePay() {
        return onlinePay;
    }

    public void setOnlinePay(double onlinePay) {
        this.onlinePay = onlinePay;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsImageOneUrl() {
        return goodsImageOneUrl;
    }

    public void setGoodsImageOneUrl(String goodsImageOneUrl) {
        this.goodsImageOneUrl = goodsImageOneUrl;
    }

    public String getDoctorIds() {
        return doctorIds;
    }

    public void setDoctorIds(String doctorIds) {
        this.doctorIds = doctorIds;
    }

    public int getServiceTimeType() {
        return serviceTimeType;
    }

    public void setServiceTimeType(int serviceTimeType) {
        this.serviceTimeType = serviceTimeType;
    }

    public String getServicePromise() {
        return servicePromise;
    }

    public void setServicePromise(String servicePromise) {
        this.servicePromise = servicePromise;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public int getClassTwoId() {
        return classTwoId;
    }

    public void setClassTwoId(int classTwoId) {
        this.classTwoId = classTwoId;
    }

    public int getMostNum() {
        return mostNum;
    }

    public void setMostNum(int mostNum) {
        this.mostNum = mostNum;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getGoodsImageFourUrl() {
        return goodsImageFourUrl;
    }

    public void setGoodsImageFourUrl(String goodsImageFourUrl) {
        this.goodsImageFourUrl = goodsImageFourUrl;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    /**
     * This returns the raw value behind getRetailPriceStr and is the one to use for arithmetic
     * instead of parsing the string.
     */
    public double getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(double retailPrice) {
        this.retailPrice = retailPrice;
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

    public int getIsFlower() {
        return isFlower;
    }

    public void setIsFlower(int isFlower) {
        this.isFlower = isFlower;
    }

    /**
     * Applies the same formatting as getRetailPriceStr to flowerPrice, so 50 gives "¥50.0", and it
     * returns that string whatever isFlower holds.
     */
    public String getFlowerPriceStr() {
        return "¥" + flowerPrice;
    }
}
