/*
 * Holds one search response split into three independent lists of goods, institutions and doctors,
 * each with its own nested class. Any of the lists may be null if never set, and they are not
 * related to each other, so a caller renders each section on its own. The nested classes share
 * simple names with those in MallDetailBean and DoctorDetailNetBean but have different fields, and
 * none of them implements Serializable.
 */
package com.valvira.yimei.ui.mall.bean;

import java.util.List;

/**
 * 综合搜索结果：商品、机构、医师
 */
public class SearchMultipleListBean {
    /**
     * The same list reference goes in and comes out; an empty section can appear as null or as an
     * empty list, and both must be handled.
     */
    private List<GoodsBean> goods;
    private List<InstitutionBean> institution;
    private List<DoctorBean> doctor;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public List<InstitutionBean> getInstitution() {
        return institution;
    }

    public void setInstitution(List<InstitutionBean> institution) {
        this.institution = institution;
    }

    public List<DoctorBean> getDoctor() {
        return doctor;
    }

    public void setDoctor(List<DoctorBean> doctor) {
        this.doctor = doctor;
    }

    /**
     * A goods hit; unlike DoctorDetailNetBean.GoodsListBean it uses the singular doctorName, and
     * sellNum is an int, so it can be compared or summed directly.
     */
    public static class GoodsBean {
        private int goodsId;
        private String goodsName;
        private String goodsImageOneUrl;
        private String doctorName;
        private String institutionName;
        private int sellNum;
        /**
         * Raw double prices with no display helper, so formatting is left to the caller.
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

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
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

    /**
     * An institution hit; tradeAreaName and location take the place of the city and phone fields
     * in MallDetailBean.InstitutionBean, and institutionType is an int code with no values defined
     * here.
     */
    public static class InstitutionBean {
        private int institutionId;
        private int institutionType;
        private String institutionName;
        private String institutionImageUrl;
        private String institutionAddress;
        private String classifyName;
        private String tradeAreaName;
        // 经度,纬度
        private String location;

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

        public String getTradeAreaName() {
            return tradeAreaName;
        }

        public void setTradeAreaName(String tradeAreaName) {
            this.tradeAreaName = tradeAreaName;
        }

        /**
         * Returns the single comma-joined string as given, longitude first as the field note says,
         * so after split(",") index 0 is longitude and index 1 is latitude; a null value or one
         * without a comma must be handled before parsing.
         */
        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }
    }

    /**
     * A doctor hit; it carries the institution address and trade area directly rather than an
     * institution id.
     */
    public static class DoctorBean {
        private int doctorId;
        /**
         * doctorType is an int code with no values defined in this class.
         */
        private int doctorType;
        private String doctorName;
        private String doctorImageUrl;
        private String institutionAddress;
        private String tradeAreaName;
        // 经度,纬度
        private String location;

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

        public String getDoctorImageUrl() {
            return doctorImageUrl;
        }

        public void setDoctorImageUrl(String doctorImageUrl) {
            this.doctorImageUrl = doctorImageUrl;
        }

        public String getInstitutionAddress() {
            return institutionAddress;
        }

        public void setInstitutionAddress(String institutionAddress) {
            this.institutionAddress = institutionAddress;
        }

        public String getTradeAreaName() {
            return tradeAreaName;
        }

        public void setTradeAreaName(String tradeAreaName) {
            this.tradeAreaName = tradeAreaName;
        }

        /**
         * Uses the same longitude-first comma format as InstitutionBean.getLocation, whereas
         * DoctorDetailNetBean.DoctorBean keeps latitude and longitude in two separate fields.
         */
        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }
    }
}
