/*
 * Carries the store detail response as one institution record plus four lists: goods grouped by
 * category, doctors, review labels and reviews. Nested static classes model the institution and
 * its gallery, the goods groups and their items, and the doctors. The labels reuse MtLabel and the
 * reviews reuse MtEvaluateData, so changing either type changes this response too. Each class has
 * only plain getters and setters with no checks, so a list that is never set stays null and
 * callers must guard before iterating.
 */
package com.valvira.yimei.ui.home.mt.bean;

import java.util.List;

/**
 * 门店详情（URL_MT_SHOP_DETAIL）
 */
public class MtShopDetailBean {
    /**
     * Single institution object; it is null until set, and every institution field below is read
     * through it.
     */
    private InstitutionBean institution;
    /**
     * Groups of goods, each a category name with its own goods list, so showing every item takes
     * two nested loops.
     */
    private List<GoodsListData> goodsList;
    private List<DoctorListBean> doctorList;
    /**
     * Uses MtLabel, the Serializable type, so an entry from this list can go into a Bundle without
     * conversion.
     */
    private List<MtLabel> labelList;
    private List<MtEvaluateData> evaluateList;

    public InstitutionBean getInstitution() {
        return institution;
    }

    public void setInstitution(InstitutionBean institution) {
        this.institution = institution;
    }

    public List<GoodsListData> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListData> goodsList) {
        this.goodsList = goodsList;
    }

    public List<DoctorListBean> getDoctorList() {
        return doctorList;
    }

    public void setDoctorList(List<DoctorListBean> doctorList) {
        this.doctorList = doctorList;
    }

    public List<MtLabel> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<MtLabel> labelList) {
        this.labelList = labelList;
    }

    public List<MtEvaluateData> getEvaluateList() {
        return evaluateList;
    }

    public void setEvaluateList(List<MtEvaluateData> evaluateList) {
        this.evaluateList = evaluateList;
    }

    /**
     * Store profile: identity, text, location, hours, prices, rating scores, counters and a
     * gallery.
     */
    public static class InstitutionBean {
        private int institutionId;
        private String institutionName;
        private String institutionTypeName;
        private String institutionImageUrl;
        private String institutionIntroduce;
        private String institutionAddress;
        /**
         * Latitude and longitude are strings, so they must be parsed before any distance or map
         * use, for example Double.parseDouble("31.23"). That parse throws on null or on
         * non-numeric text.
         */
        private String latitude;
        private String longitude;
        /**
         * Opening hours as free text, held as received; nothing here parses it into times.
         */
        private String businessHours;
        // 人均
        private double personMoney;
        // 座位数
        private int seating;
        /**
         * The overall score and the four aspect scores are doubles with no range enforced here; a
         * score that is never set reads as 0.0.
         */
        private double totalEvaluate;
        private double environmentEvaluate;
        private double professionalEvaluate;
        private double serviceEvaluate;
        private double effectEvaluate;
        /**
         * pointNum, caseNum, doctorNum and consultRank are plain ints, each reading 0 when never
         * set.
         */
        private int pointNum;
        private int caseNum;
        private int doctorNum;
        private int consultRank;
        /**
         * Gallery entries that mix images and videos, told apart only by imageType.
         */
        private List<ImageVoListBean> imageVoList;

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

        public String getInstitutionTypeName() {
            return institutionTypeName;
        }

        public void setInstitutionTypeName(String institutionTypeName) {
            this.institutionTypeName = institutionTypeName;
        }

        public String getInstitutionImageUrl() {
            return institutionImageUrl;
        }

        public void setInstitutionImageUrl(String institutionImageUrl) {
            this.institutionImageUrl = institutionImageUrl;
        }

        public String getInstitutionIntroduce() {
            return institutionIntroduce;
        }

        public void setInstitutionIntroduce(String institutionIntroduce) {
            this.institutionIntroduce = institutionIntroduce;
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

        public String getBusinessHours() {
            return businessHours;
        }

        public void setBusinessHours(String businessHours) {
            this.businessHours = businessHours;
        }

        public double getPersonMoney() {
            return personMoney;
        }

        public void setPersonMoney(double personMoney) {
            this.personMoney = personMoney;
        }

        public int getSeating() {
            return seating;
        }

        public void setSeating(int seating) {
            this.seating = seating;
        }

        public double getTotalEvaluate() {
            return totalEvaluate;
        }

        public void setTotalEvaluate(double totalEvaluate) {
            this.totalEvaluate = totalEvaluate;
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

        public List<ImageVoListBean> getImageVoList() {
            return imageVoList;
        }

        public void setImageVoList(List<ImageVoListBean> imageVoList) {
            this.imageVoList = imageVoList;
        }

        /**
         * One gallery entry: an address and a type flag.
         */
        public static class ImageVoListBean {
            private String imageUrl;
            // 2 视频
            private int imageType;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public int getImageType() {
                return imageType;
            }

            public void setImageType(int imageType) {
                this.imageType = imageType;
            }
        }
    }

    /**
     * 按分类分组的商品
     */
    public static class GoodsListData {
        private String classifyName;
        private List<GoodsData> goodsList;

        public String getClassifyName() {
            return classifyName;
        }

        public void setClassifyName(String classifyName) {
            this.classifyName = classifyName;
        }

        public List<GoodsData> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsData> goodsList) {
            this.goodsList = goodsList;
        }
    }

    /**
     * One goods item within a group. Prices here are strings, unlike the double prices in
     * CategoryProjectListBean and CommentDetailBean, so any arithmetic or formatting needs a parse
     * first.
     */
    public static class GoodsData {
        private int goodsId;
        private String goodsName;
        private String goodsImageOneUrl;
        /**
         * All doctor names for the item arrive as one string, not a list.
         */
        private String doctorNames;
        private String institutionName;
        /**
         * Units sold; a plain int that reads 0 when unset.
         */
        private int sellNum;
        private String platformPrice;
        /**
         * Because both prices are strings, comparing them as text misorders values: "100" sorts
         * before "99".
         */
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

        public String getPlatformPrice() {
            return platformPrice;
        }

        public void setPlatformPrice(String platformPrice) {
            this.platformPrice = platformPrice;
        }

        public String getRetailPrice() {
            return retailPrice;
        }
    }

    /**
     * Doctor shown on the store page.
     */
    public static class DoctorListBean {
        private int doctorId;
        private String doctorName;
        private String doctorImageUrl;
        private String doctorTitle;
        /**
         * Integer rather than int, so it is null when unset; assigning it to an int then unboxes
         * it and throws NullPointerException.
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

        /**
         * May return null, so check for null before using the value as an int, for example by
         * falling back to 0.
         */
        public Integer getAppointNum() {
            return appointNum;
        }

        public void setAppointNum(Integer appointNum) {
            this.appointNum = appointNum;
        }
    }
}
