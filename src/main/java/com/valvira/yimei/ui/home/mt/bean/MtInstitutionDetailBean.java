/*
 * Data for one institution's detail page: the institution itself, two goods lists, doctors, labels
 * and reviews. Nested static classes model each part; GoodsData serves both hotGoodsList and
 * mealGoodsList, and reviews reuse MtEvaluateData. Each list is null when absent, and each getter
 * returns the stored list itself, so callers check for null and know that edits to it change the
 * bean.
 */
package com.valvira.yimei.ui.home.mt.bean;

import java.util.List;

/**
 * 美业机构详情（URL_MT_INSTITUTION_DETAIL）
 */
public class MtInstitutionDetailBean {
    /**
     * Single institution object; null when absent, so check it before reaching its fields.
     */
    private InstitutionData institutionData;
    /**
     * Both lists hold GoodsData, so an item's fields give no hint of which list it came from.
     */
    private List<GoodsData> hotGoodsList;
    private List<GoodsData> mealGoodsList;
    /**
     * Doctors; null when absent.
     */
    private List<DoctorData> doctorDataList;
    private List<MtLabel> labelDataList;
    /**
     * Reviews reuse MtEvaluateData, whose ratings are doubles, unlike the float ratings in
     * InstitutionData.
     */
    private List<MtEvaluateData> evaluateDataList;

    public InstitutionData getInstitutionData() {
        return institutionData;
    }

    public void setInstitutionData(InstitutionData institutionData) {
        this.institutionData = institutionData;
    }

    public List<GoodsData> getHotGoodsList() {
        return hotGoodsList;
    }

    public void setHotGoodsList(List<GoodsData> hotGoodsList) {
        this.hotGoodsList = hotGoodsList;
    }

    public List<GoodsData> getMealGoodsList() {
        return mealGoodsList;
    }

    public void setMealGoodsList(List<GoodsData> mealGoodsList) {
        this.mealGoodsList = mealGoodsList;
    }

    public List<DoctorData> getDoctorDataList() {
        return doctorDataList;
    }

    public void setDoctorDataList(List<DoctorData> doctorDataList) {
        this.doctorDataList = doctorDataList;
    }

    public List<MtLabel> getLabelDataList() {
        return labelDataList;
    }

    public void setLabelDataList(List<MtLabel> labelDataList) {
        this.labelDataList = labelDataList;
    }

    public List<MtEvaluateData> getEvaluateDataList() {
        return evaluateDataList;
    }

    public void setEvaluateDataList(List<MtEvaluateData> evaluateDataList) {
        this.evaluateDataList = evaluateDataList;
    }

    /**
     * Core institution fields plus a media list; counts are ints that read 0 when unset, and
     * ratings are floats.
     */
    public static class InstitutionData {
        private int institutionId;
        /**
         * Name, image URL and address are plain strings with no checks.
         */
        private String institutionName;
        private String institutionImageUrl;
        private String institutionAddress;
        /**
         * Coordinates are strings and must be parsed, e.g. with Double.parseDouble, before any
         * math; that throws NullPointerException on null and NumberFormatException on non-numeric
         * text.
         */
        private String latitude;
        private String longitude;
        /**
         * Overall and four sub-ratings; totalEvaluate is stored as given, not derived from the
         * other four.
         */
        private float totalEvaluate;
        private float environmentEvaluate;
        private float professionalEvaluate;
        private float serviceEvaluate;
        private float effectEvaluate;
        /**
         * Counts with no bounds checks; an unset count reads 0, the same as a real zero.
         */
        private int evaluateNum;
        private int pointNum;
        private int caseNum;
        private int doctorNum;
        /**
         * Plain int; nothing here limits its range.
         */
        private int consultRank;
        /**
         * Mixed media entries; each one's imageType marks whether it is a video.
         */
        private List<ImageVoData> imageList;

        public int getInstitutionId() {
            return institutionId;
        }

        public void setInstitutionId(int institutionId) {
            this.institutionId = institutionId;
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

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public float getTotalEvaluate() {
            return totalEvaluate;
        }

        public void setTotalEvaluate(float totalEvaluate) {
            this.totalEvaluate = totalEvaluate;
        }

        public float getEnvironmentEvaluate() {
            return environmentEvaluate;
        }

        public void setEnvironmentEvaluate(float environmentEvaluate) {
            this.environmentEvaluate = environmentEvaluate;
        }

        public float getProfessionalEvaluate() {
            return professionalEvaluate;
        }

        public void setProfessionalEvaluate(float professionalEvaluate) {
            this.professionalEvaluate = professionalEvaluate;
        }

        public float getServiceEvaluate() {
            return serviceEvaluate;
        }

        public void setServiceEvaluate(float serviceEvaluate) {
            this.serviceEvaluate = serviceEvaluate;
        }

        public float getEffectEvaluate() {
            return effectEvaluate;
        }

        public void setEffectEvaluate(float effectEvaluate) {
            this.effectEvaluate = effectEvaluate;
        }

        public int getEvaluateNum() {
            return evaluateNum;
        }

        public void setEvaluateNum(int evaluateNum) {
            this.evaluateNum = evaluateNum;
        }

        public int getPointNum() {
            return pointNum;
        }

        public void setPointNum(int pointNum) {
            this.pointNum = pointNum;
        }

        public int getCaseNum() {
            return caseNum;
        }

        public void setCaseNum(int caseNum) {
            this.caseNum = caseNum;
        }

        public int getDoctorNum() {
            return doctorNum;
        }

        public void setDoctorNum(int doctorNum) {
            this.doctorNum = doctorNum;
        }

        public int getConsultRank() {
            return consultRank;
        }

        public void setConsultRank(int consultRank) {
            this.consultRank = consultRank;
        }

        public List<ImageVoData> getImageList() {
            return imageList;
        }

        public void setImageList(List<ImageVoData> imageList) {
            // Stores the caller's list itself, so later edits to that list show through
            // getImageList().
            this.imageList = imageList;
        }
    }

    /**
     * One media entry of InstitutionData.imageList.
     */
    public static class ImageVoData {
        private String imageUrl;
        // 2 视频
        private int imageType;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        /**
         * Compare against 2 to detect a video; any other value, including 0 when unset, falls
         * outside that case.
         */
        public int getImageType() {
            return imageType;
        }

        public void setImageType(int imageType) {
            this.imageType = imageType;
        }
    }

    /**
     * One goods card, used by both goods lists of this bean.
     */
    public static class GoodsData {
        /**
         * Int id of the same type as MtEvaluateData.goodsId, so reviews and goods can be matched
         * by equality.
         */
        private int goodsId;
        private String goodsName;
        private String goodsImageOneUrl;
        /**
         * Repeated on each item, separately from InstitutionData.institutionName; nothing keeps
         * the two in step.
         */
        private String institutionName;
        private int sellNum;
        /**
         * Flag stored as an int; nothing here limits it to 0 or 1.
         */
        private int isFlower;
        /**
         * Prices are strings, so they keep whatever formatting they arrived with, and comparing or
         * summing them needs a parse or BigDecimal first; compared as strings, "100" sorts before
         * "20".
         */
        private String flowerPrice;
        private String platformPrice;
        private String retailPrice;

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

        public String getFlowerPrice() {
            return flowerPrice;
        }

        public void setFlowerPrice(String flowerPrice) {
            this.flowerPrice = flowerPrice;
        }

        public String getPlatformPrice() {
            return platformPrice;
        }

        public void setPlatformPrice(String platformPrice) {
            this.platformPrice = platformPrice;
        }

        public String getRetailPrice() {
            return retailPrice;
        }

        public void setRetailPrice(String retailPrice) {
            this.retailPrice = retailPrice;
        }
    }

    /**
     * One doctor entry of doctorDataList.
     */
    public static class DoctorData {
        /**
         * Primitive id, unlike appointNum, so it reads 0 when unset.
         */
        private int doctorId;
        /**
         * Display strings; any of them may be null.
         */
        private String doctorName;
        private String doctorImageUrl;
        private String doctorTitle;
        /**
         * Boxed Integer, so it can be null when unset; assigning it to an int, as in int n =
         * getAppointNum(), unboxes it and throws NullPointerException on null.
         */
        private Integer appointNum;

        public int getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(int doctorId) {
            this.doctorId = doctorId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getDoctorImageUrl() {
            return doctorImageUrl;
        }

        public void setDoctorImageUrl(String doctorImageUrl) {
            this.doctorImageUrl = doctorImageUrl;
        }

        public String getDoctorTitle() {
            return doctorTitle;
        }

        public void setDoctorTitle(String doctorTitle) {
            this.doctorTitle = doctorTitle;
        }

        public Integer getAppointNum() {
            return appointNum;
        }

        public void setAppointNum(Integer appointNum) {
            this.appointNum = appointNum;
        }
    }
}
