/*
 * Holds everything a goods detail screen needs in one object graph: the goods itself, its
 * institution and doctor, an optional flash-sale block, review counts, label and review lists, and
 * two flags. The outer class and every nested class implement Serializable, so the whole graph can
 * go into an Intent; this works only if each List stored in it is a serializable implementation
 * such as ArrayList. No serialVersionUID is declared, so Java derives one from the class
 * structure, and adding or removing a field makes objects written with the old layout unreadable
 * by the new one. Besides plain accessors, a few methods build display strings from the stored
 * numbers and dates.
 */
package com.valvira.yimei.ui.mall.bean;

import com.valvira.yimei.utils.TimeUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情（mGoodInfo），经 Intent 传给商品名片页
 */
public class MallDetailBean implements Serializable {
    /**
     * Null until set; the price display helpers live on this object, so it must be non-null before
     * prices are formatted.
     */
    private GoodsBean goods;
    private InstitutionBean institution;
    private DoctorBean doctor;
    // 秒杀信息，普通商品为 null
    private RobInfoBean robInfo;
    /**
     * Set separately and not derived from evaluateList, so nothing here keeps it equal to
     * evaluateList.size().
     */
    private int evaluateCount;
    /**
     * Both lists are null when never set, so a caller must handle null as well as empty before
     * iterating.
     */
    private List<EvaluateLabelListBean> evaluateLabelList;
    private List<EvaluateListBean> evaluateList;
    /**
     * The accessor pair is getIsCollect and setIsCollect, so code looking for an is-prefixed
     * getter for this field will not find one.
     */
    private boolean isCollect;
    // true：商品不可显示（已下架）
    private boolean success;

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public InstitutionBean getInstitution() {
        return institution;
    }

    public void setInstitution(InstitutionBean institution) {
        this.institution = institution;
    }

    public DoctorBean getDoctor() {
        return doctor;
    }

    public void setDoctor(DoctorBean doctor) {
        this.doctor = doctor;
    }

    public RobInfoBean getRobInfo() {
        return robInfo;
    }

    public void setRobInfo(RobInfoBean robInfo) {
        this.robInfo = robInfo;
    }

    public int getEvaluateCount() {
        return evaluateCount;
    }

    public void setEvaluateCount(int evaluateCount) {
        this.evaluateCount = evaluateCount;
    }

    public List<EvaluateLabelListBean> getEvaluateLabelList() {
        return evaluateLabelList;
    }

    public void setEvaluateLabelList(List<EvaluateLabelListBean> evaluateLabelList) {
        this.evaluateLabelList = evaluateLabelList;
    }

    public List<EvaluateListBean> getEvaluateList() {
        return evaluateList;
    }

    public void setEvaluateList(List<EvaluateListBean> evaluateList) {
        this.evaluateList = evaluateList;
    }

    public boolean getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    /**
     * Returns the flag as stored; it has no link to upState in GoodsBean, so the two are set
     * independently.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Core goods data; the four image URLs are separate fields rather than a list, and any of them
     * may be null.
     */
    public static class GoodsBean implements Serializable {
        private int goodsId;
        private String goodsName;
        private String goodsImageOneUrl;
        private String goodsImageTwoUrl;
        private String goodsImageThreeUrl;
        private String goodsImageFourUrl;
        // 预约金
        private double onlinePay;
        // 到院再付
        private String shopPay;
        /**
         * platformPrice, retailPrice and flowerPrice are raw doubles; only retailPrice and
         * flowerPrice get a display helper below.
         */
        private double platformPrice;
        private double retailPrice;
        private double flowerPrice;
        // 0 非花卡商品
        private int isFlower;
        /**
         * sellNum is a String here, so it is shown as given and must be parsed before it can be
         * compared or summed, unlike the int sellNum of the other goods beans.
         */
        private String sellNum;
        // 1 上架
        private int upState;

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

        public double getOnlinePay() {
            return onlinePay;
        }

        public void setOnlinePay(double onlinePay) {
            this.onlinePay = onlinePay;
        }

        public String getShopPay() {
            return shopPay;
        }

        public void setShopPay(String shopPay) {
            this.shopPay = shopPay;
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

        public int getIsFlower() {
            return isFlower;
        }

        public void setIsFlower(int isFlower) {
            this.isFlower = isFlower;
        }

        public String getSellNum() {
            return sellNum;
        }

        public void setSellNum(String sellNum) {
            this.sellNum = sellNum;
        }

        public int getUpState() {
            return upState;
        }

        public void setUpState(int upState) {
            this.upState = upState;
        }

        /**
         * Puts the yuan sign in front of Java's default double text, with no rounding or fixed
         * decimals: 199.0 gives ¥199.0, 88.5 gives ¥88.5, and 12000000.0 gives ¥1.2E7 because
         * Double.toString switches to exponent form from 10^7 up.
         */
        public String getRetailPriceStr() {
            return "¥" + retailPrice;
        }

        /**
         * Formats flowerPrice the same way whatever isFlower holds, so it still returns text for
         * goods with isFlower 0, e.g. ¥0.0 when flowerPrice was never set.
         */
        public String getFlowerPriceStr() {
            return "¥" + flowerPrice;
        }
    }

    /**
     * Institution linked to the goods; institutionType is an int code with no values defined in
     * this class, and contactsTel is kept as text, so leading zeros and separators are kept.
     */
    public static class InstitutionBean implements Serializable {
        private int institutionId;
        private int institutionType;
        private String institutionName;
        private String institutionImageUrl;
        private String institutionAddress;
        private String classifyName;
        private String cityName;
        private String contactsTel;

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

        public String getInstitutionAddress() {
            return institutionAddress;
        }

        public void setInstitutionAddress(String institutionAddress) {
            this.institutionAddress = institutionAddress;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public void setClassifyName(String classifyName) {
            this.classifyName = classifyName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getContactsTel() {
            return contactsTel;
        }

        public void setContactsTel(String contactsTel) {
            this.contactsTel = contactsTel;
        }
    }

    /**
     * Doctor linked to the goods, with fewer fields than the other DoctorBean classes; projectList
     * is a single String, not a List, despite its name.
     */
    public static class DoctorBean implements Serializable {
        private int doctorId;
        private int doctorType;
        private String doctorName;
        private String projectList;

        public int getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(int doctorId) {
            this.doctorId = doctorId;
        }

        public int getDoctorType() {
            return doctorType;
        }

        public void setDoctorType(int doctorType) {
            this.doctorType = doctorType;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getProjectList() {
            return projectList;
        }

        public void setProjectList(String projectList) {
            this.projectList = projectList;
        }
    }

    /**
     * Flash-sale data. The begin and end times are strings in the noted pattern and are never
     * parsed here, so a caller comparing them with the clock must parse them first, for instance
     * with a SimpleDateFormat using that pattern. Because that pattern is zero-padded and runs
     * from year down to second, comparing two such strings as text gives the same order as
     * comparing the times.
     */
    public static class RobInfoBean implements Serializable {
        private int goodsRobId;
        /**
         * robPrice is kept apart from the goods prices and has no display helper.
         */
        private double robPrice;
        private int robSellNum;
        /**
         * robRemindState and remindRecordCount are plain ints; this class defines no state codes
         * for them.
         */
        private int robRemindState;
        private int remindRecordCount;
        // yyyy-MM-dd HH:mm:ss
        private String robBeginTime;
        private String robEndTime;

        public int getGoodsRobId() {
            return goodsRobId;
        }

        public void setGoodsRobId(int goodsRobId) {
            this.goodsRobId = goodsRobId;
        }

        public double getRobPrice() {
            return robPrice;
        }

        public void setRobPrice(double robPrice) {
            this.robPrice = robPrice;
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

        public int getRemindRecordCount() {
            return remindRecordCount;
        }

        public void setRemindRecordCount(int remindRecordCount) {
            this.remindRecordCount = remindRecordCount;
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
    }

    /**
     * One review label with the number of times it was used; elId is kept as given.
     */
    public static class EvaluateLabelListBean implements Serializable {
        private int elId;
        private String labelName;
        private int labelCount;

        public int getElId() {
            return elId;
        }

        public void setElId(int elId) {
            this.elId = elId;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public int getLabelCount() {
            return labelCount;
        }

        public void setLabelCount(int labelCount) {
            this.labelCount = labelCount;
        }
    }

    /**
     * One review. Its five ratings are double, and each text getter below joins a Chinese label
     * with the value as Java prints it.
     */
    public static class EvaluateListBean implements Serializable {
        private int orderEvaluateId;
        private int customerId;
        private String customerNickName;
        private String imageUrl;
        private int customerRank;
        private double environmentEvaluate;
        private double professionalEvaluate;
        private double serviceEvaluate;
        private double effectEvaluate;
        private double totalEvaluate;
        private String evaluateContent;
        /**
         * Image URLs of the review, null if none were set; the list reference is returned as is,
         * so a caller that modifies it changes this review.
         */
        private List<String> evaluateImageUrl;
        // yyyy-MM-dd HH:mm:ss
        private String createDate;
        /**
         * seeCount, recordCount and praiseCount are independent ints; nothing here updates
         * praiseCount when isPraise changes, so a like toggled on screen needs both setters called
         * to stay consistent.
         */
        private int seeCount;
        private int recordCount;
        private int praiseCount;
        // >0 已点赞
        private int isPraise;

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

        public List<String> getEvaluateImageUrl() {
            return evaluateImageUrl;
        }

        public void setEvaluateImageUrl(List<String> evaluateImageUrl) {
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

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        /**
         * Builds the text from the double, so a whole number still prints with a decimal: 5 is
         * stored as 5.0 and gives 环境：5.0, while 4.5 gives 环境：4.5. The other three rating text
         * getters follow the same rule with their own labels.
         */
        public String getEnvironmentEvaluateText() {
            return "环境：" + environmentEvaluate;
        }

        public String getProfessionalEvaluateText() {
            return "专业度：" + professionalEvaluate;
        }

        public String getServiceEvaluateText() {
            return "服务：" + serviceEvaluate;
        }

        public String getEffectEvaluateText() {
            return "效果：" + effectEvaluate;
        }

        /**
         * Appends the fixed suffix to the int count, e.g. 12 gives 12人已看 and an unset count gives
         * 0人已看.
         */
        public String getSeeCountText() {
            return seeCount + "人已看";
        }

        /**
         * 友好时间，如“3分钟前”
         */
        public String getCreateDateTime() {
            // Passes createDate through unchanged, including null, and returns whatever
            // TimeUtils.getMallDetailTime produces; this bean adds no parsing or fallback of its
            // own.
            return TimeUtils.getMallDetailTime(createDate);
        }
    }

    /**
     * 评价的图片
     */
    public static class MallDetailEvaluateBean implements Serializable {
        /**
         * A holder for a list of image strings; no field of MallDetailBean refers to it, so it is
         * created and filled apart from the review lists.
         */
        private List<String> arrayImg;

        public List<String> getArrayImg() {
            return arrayImg;
        }

        public void setArrayImg(List<String> arrayImg) {
            this.arrayImg = arrayImg;
        }
    }
}
