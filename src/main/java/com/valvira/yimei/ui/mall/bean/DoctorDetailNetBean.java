/*
 * Holds one doctor's profile together with the goods listed under that doctor, as two independent
 * parts: a DoctorBean and a list of GoodsListBean. Nothing is built or checked here; each field is
 * set through its setter and read back unchanged, so an unset object field is null and an unset
 * number is zero. Neither the outer class nor its nested classes implement Serializable, so unlike
 * MallDetailBean they cannot be passed where a Serializable is required, such as a Serializable
 * Intent extra.
 */
package com.valvira.yimei.ui.mall.bean;

import java.util.List;

/**
 * 医生主页（URL_HOME_PAGE_OF_DOCTOR）
 */
public class DoctorDetailNetBean {
    /**
     * Null until setDoctor is called, so a caller must check it before reading any profile field.
     */
    private DoctorBean doctor;
    /**
     * Stored and returned as the same list reference, so changes a caller makes to the returned
     * list are seen by every later reader; null means no list was set, which is not the same as an
     * empty list.
     */
    private List<GoodsListBean> goodsList;

    public DoctorBean getDoctor() {
        return doctor;
    }

    public void setDoctor(DoctorBean doctor) {
        this.doctor = doctor;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * A type of its own: it shares the simple name DoctorBean with nested classes of
     * MallDetailBean and SearchMultipleListBean but has different fields, so code that uses more
     * than one of them must qualify the name.
     */
    public static class DoctorBean {
        private int doctorId;
        private String doctorName;
        private String doctorTitle;
        private String doctorImageUrl;
        /**
         * The four ratings are float here, while MallDetailBean.EvaluateListBean keeps its ratings
         * as double; widening changes the printed digits, e.g. 4.7f becomes 4.699999809265137 as a
         * double.
         */
        private float totalEvaluate;
        private float professionalEvaluate;
        private float serviceEvaluate;
        private float effectEvaluate;
        /**
         * evaluateNum, pointNum, caseNum and consultRank are plain ints with no range check; each
         * stays 0 when not set.
         */
        private int evaluateNum;
        private int pointNum;
        private int caseNum;
        private int consultRank;
        /**
         * The doctor's institution is kept here as flat fields rather than as a nested object like
         * MallDetailBean.InstitutionBean.
         */
        private int institutionId;
        private String institutionName;
        private String institutionImageUrl;
        private String institutionAddress;
        private String institutionClassifyName;
        /**
         * Latitude and longitude are two separate strings, not numbers, so a caller must parse
         * them, e.g. with Double.parseDouble, and handle null or non-numeric text;
         * SearchMultipleListBean instead packs both into one location string.
         */
        private String latitude;
        private String longitude;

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

        public float getTotalEvaluate() {
            return totalEvaluate;
        }

        public void setTotalEvaluate(float totalEvaluate) {
            this.totalEvaluate = totalEvaluate;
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

        public int getConsultRank() {
            return consultRank;
        }

        public void setConsultRank(int consultRank) {
            this.consultRank = consultRank;
        }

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

        public String getInstitutionClassifyName() {
            return institutionClassifyName;
        }

        public void setInstitutionClassifyName(String institutionClassifyName) {
            this.institutionClassifyName = institutionClassifyName;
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
    }

    /**
     * One goods entry for the doctor page; doctorNames is a single String despite the plural name,
     * and sellNum is an int here whereas MallDetailBean.GoodsBean keeps it as a String.
     */
    public static class GoodsListBean {
        private int goodsId;
        private String goodsName;
        private String goodsImageOneUrl;
        private String doctorNames;
        private String institutionName;
        private int sellNum;
        /**
         * Prices are raw doubles with no formatting helper in this class, unlike
         * MallDetailBean.GoodsBean, which adds getRetailPriceStr.
         */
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
    }
}
