/*
 * Models the detail response for one institution: the institution's own record plus lists of its
 * doctors and goods, each defined as a nested static class. The outer getters return fields
 * directly, with no empty-list substitution, so a response lacking doctorList or goodsList leaves
 * a null that callers must check. The nested classes need no outer instance, which lets
 * InstitutionDoctorListBean and InstitutionGoodsListBean hold lists of them. Nothing here
 * validates or converts values, and coordinates are Strings in two nested classes but floats in
 * the third.
 */
package com.valvira.yimei.ui.home.bean;

import java.util.List;

public class InstitutionDetailNetBean {


    /**
     * Null until set. getDoctorList returns this same reference, so adding to that list changes
     * the bean's contents.
     */
    private List<DoctorListBean> doctorList;
    private List<GoodsListBean> goodsList;
    /**
     * A single object rather than a list, and null when it has not been set.
     */
    private InstitutionBean institution;

    public InstitutionBean getInstitution() {
        return institution;
    }

    public void setInstitution(InstitutionBean institution) {
        this.institution = institution;
    }

    public List<DoctorListBean> getDoctorList() {
        return doctorList;
    }

    public void setDoctorList(List<DoctorListBean> doctorList) {
        this.doctorList = doctorList;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Static, so other code names it InstitutionDetailNetBean.DoctorListBean without creating an
     * outer instance. Its fields match AllDoctorListBean except that doctorType is absent and
     * appointNum is an Integer.
     */
    public static class DoctorListBean {

        /**
         * The first five fields have no preset values. A field that is never set reads as 0 or
         * null.
         */
        private int doctorId;
        private String doctorName;
        private String doctorTitle;
        private String doctorImageUrl;
        private String institutionName;
        private String tradeAreaName;
        private String institutionAddress;
        /**
         * Coordinates are kept as text here. Parse them before using them, e.g. Double.parseDouble
         * on the getter's result, and guard against a null value.
         */
        private String longitude;
        private String latitude;
        /**
         * Typed as Object, so its runtime type is unknown here. Test it with instanceof before
         * casting, since a wrong cast throws ClassCastException.
         */
        private Object starNum;
        /**
         * A boxed Integer, so it can be null. Assigning it to an int, e.g. int n =
         * bean.getAppointNum(), unboxes the value and throws NullPointerException when it is null.
         */
        private Integer appointNum;
        private Object caseNum;
        /**
         * A wildcard list: reads give Object, and nothing but null can be added through this
         * reference.
         */
        private List<?> doctorAppoint;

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

        public String getDoctorTitle() {
            return doctorTitle;
        }

        public void setDoctorTitle(String doctorTitle) {
            this.doctorTitle = doctorTitle;
        }

        public String getDoctorImageUrl() {
            return doctorImageUrl;
        }

        public void setDoctorImageUrl(String doctorImageUrl) {
            this.doctorImageUrl = doctorImageUrl;
        }

        public String getInstitutionName() {
            return institutionName;
        }

        public void setInstitutionName(String institutionName) {
            this.institutionName = institutionName;
        }

        public String getTradeAreaName() {
            return tradeAreaName;
        }

        public void setTradeAreaName(String tradeAreaName) {
            this.tradeAreaName = tradeAreaName;
        }

        public String getInstitutionAddress() {
            return institutionAddress;
        }

        public void setInstitutionAddress(String institutionAddress) {
            this.institutionAddress = institutionAddress;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public Object getStarNum() {
            return starNum;
        }

        public void setStarNum(Object starNum) {
            this.starNum = starNum;
        }

        public Integer getAppointNum() {
            return appointNum;
        }

        public void setAppointNum(Integer appointNum) {
            this.appointNum = appointNum;
        }

        public Object getCaseNum() {
            return caseNum;
        }

        public void setCaseNum(Object caseNum) {
            this.caseNum = caseNum;
        }

        public List<?> getDoctorAppoint() {
            return doctorAppoint;
        }

        public void setDoctorAppoint(List<?> doctorAppoint) {
            this.doctorAppoint = doctorAppoint;
        }
    }

    /**
     * One goods item: ids, names, image URL, sales count, location and two prices. All fields are
     * primitives or Strings, so unset numbers read 0.
     */
    public static class GoodsListBean {

        private int goodsId;
        /**
         * goodsId and skuId are separate ints, each 0 when unset. Nothing here ties one to the
         * other.
         */
        private int skuId;
        private String goodsName;
        /**
         * Held as one String. No splitting into separate names is done in this class.
         */
        private String doctorNames;
        private String institutionName;
        private String goodsImageOneUrl;
        private int sellNum;
        /**
         * Unlike the other nested classes, coordinates here are floats. Between 64 and 128,
         * adjacent float values are about 7.6e-6 apart, so a longitude such as 116.397128 is kept
         * to roughly five decimal places.
         */
        private float longitude;
        private float latitude;
        private String projectName;
        /**
         * Prices are binary doubles, so sums can carry tiny errors; for example, 0.1 + 0.2 gives
         * 0.30000000000000004. Round when formatting for display. No relation between the platform
         * and retail prices is enforced.
         */
        private double platformPrice;
        private double retailPrice;
        private String tradeAreaName;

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

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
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

        public float getLongitude() {
            return longitude;
        }

        public void setLongitude(float longitude) {
            this.longitude = longitude;
        }

        public float getLatitude() {
            return latitude;
        }

        public void setLatitude(float latitude) {
            this.latitude = latitude;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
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

        public String getTradeAreaName() {
            return tradeAreaName;
        }

        public void setTradeAreaName(String tradeAreaName) {
            this.tradeAreaName = tradeAreaName;
        }
    }

    /**
     * The institution's own record: ratings as floats, counts as ints, and descriptive text and
     * coordinates as Strings.
     */
    public static class InstitutionBean {

        private int institutionId;
        /**
         * The five evaluate fields are floats, but their setters take int. Whole numbers set
         * through the setters read back as floats, e.g. 4 becomes 4.0f, so fractional scores can
         * reach these fields only by means other than the setters.
         */
        private float environmentEvaluate;
        private float professionalEvaluate;
        private float serviceEvaluate;
        private float effectEvaluate;
        private float totalEvaluate;
        /**
         * The counts are plain ints that default to 0. No relation between them, such as caseNum
         * against doctorNum, is checked.
         */
        private int evaluateNum;
        private int pointNum;
        private int caseNum;
        private int doctorNum;
        private int consultRank;
        private String institutionName;
        private String institutionAddress;
        private String institutionIntroduce;
        private String institutionImageUrl;
        /**
         * Text coordinates, as in DoctorListBean, which must be parsed before any numeric use.
         */
        private String longitude;
        private String latitude;

        public int getInstitutionId() {
            return institutionId;
        }

        public void setInstitutionId(int institutionId) {
            this.institutionId = institutionId;
        }

        public float getEnvironmentEvaluate() {
            return environmentEvaluate;
        }

        /**
         * The int argument is widened to float on assignment. setEnvironmentEvaluate(3) therefore
         * makes getEnvironmentEvaluate return 3.0f.
         */
        public void setEnvironmentEvaluate(int environmentEvaluate) {
            this.environmentEvaluate = environmentEvaluate;
        }

        public float getProfessionalEvaluate() {
            return professionalEvaluate;
        }

        public void setProfessionalEvaluate(int professionalEvaluate) {
            this.professionalEvaluate = professionalEvaluate;
        }

        public float getServiceEvaluate() {
            return serviceEvaluate;
        }

        public void setServiceEvaluate(int serviceEvaluate) {
            this.serviceEvaluate = serviceEvaluate;
        }

        public float getEffectEvaluate() {
            return effectEvaluate;
        }

        public void setEffectEvaluate(int effectEvaluate) {
            this.effectEvaluate = effectEvaluate;
        }

        public float getTotalEvaluate() {
            return totalEvaluate;
        }

        /**
         * Stored independently. totalEvaluate is not computed from the four other scores, so
         * keeping it consistent with them is up to whoever sets the values.
         */
        public void setTotalEvaluate(int totalEvaluate) {
            this.totalEvaluate = totalEvaluate;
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

        public String getInstitutionName() {
            return institutionName;
        }

        public void setInstitutionName(String institutionName) {
            this.institutionName = institutionName;
        }

        public String getInstitutionAddress() {
            return institutionAddress;
        }

        public void setInstitutionAddress(String institutionAddress) {
            this.institutionAddress = institutionAddress;
        }

        public String getInstitutionIntroduce() {
            return institutionIntroduce;
        }

        public void setInstitutionIntroduce(String institutionIntroduce) {
            this.institutionIntroduce = institutionIntroduce;
        }

        public String getInstitutionImageUrl() {
            return institutionImageUrl;
        }

        public void setInstitutionImageUrl(String institutionImageUrl) {
            this.institutionImageUrl = institutionImageUrl;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }
    }
}
