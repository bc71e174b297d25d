/*
 * Holds the data for one stylist detail view as plain fields with getters and setters and no
 * logic: a single DoctorBean record, a list of MtLabel items, and lists of image or video entries,
 * goods and evaluations, with most list entries described by a nested type. Nothing here
 * validates, copies or derives values, so every getter returns exactly the reference or number
 * last stored. Anything never set keeps its Java default: null for the record and lists, 0 for
 * numeric fields. Callers must therefore check the record and each list for null before reading or
 * iterating.
 */
package com.valvira.yimei.ui.home.mt.bean;

import java.util.List;

/**
 * The outer container's five fields are independent of one another and may be set in any order; no
 * setter reads or changes another field.
 */
public class MtStylistDetailBean {

    /**
     * A single record rather than a list; when it was never set, getDoctor returns null and every
     * nested read must guard for that.
     */
    private DoctorBean doctor;
    /**
     * Its element type is MtLabel, not the nested LabelListBean declared below, so code reading
     * getLabelList works with MtLabel members.
     */
    private List<MtLabel> labelList;
    private List<DoctorImageListBean> doctorImageList;
    private List<GoodsListBean> goodsList;
    /**
     * Evaluation entries use MtEvaluateData, which is declared outside this file; this class only
     * holds the list.
     */
    private List<MtEvaluateData> evaluateList;

    public DoctorBean getDoctor() {
        return doctor;
    }

    /**
     * Stores the reference as given, so passing null replaces any earlier record with null.
     */
    public void setDoctor(DoctorBean doctor) {
        this.doctor = doctor;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by
     * anyone else reading this bean.
     */
    public List<MtLabel> getLabelList() {
        return labelList;
    }

    /**
     * Keeps the caller's list object, so later changes the caller makes to that list also show
     * through getLabelList.
     */
    public void setLabelList(List<MtLabel> labelList) {
        this.labelList = labelList;
    }

    public List<DoctorImageListBean> getDoctorImageList() {
        return doctorImageList;
    }

    public void setDoctorImageList(List<DoctorImageListBean> doctorImageList) {
        this.doctorImageList = doctorImageList;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public List<MtEvaluateData> getEvaluateList() {
        return evaluateList;
    }

    public void setEvaluateList(List<MtEvaluateData> evaluateList) {
        this.evaluateList = evaluateList;
    }

    /**
     * A flat record that mixes the person's profile (name, image, title, dates, introduction,
     * type), rating figures (three part scores, a total and several counts) and the institution
     * they belong to (id, name, address, image, category, coordinates), all in one object with no
     * nesting.
     */
    public static class DoctorBean {
        /**
         * doctorId
         * int 设计师Id
         * doctorName
         * String 设计师名字
         * doctorImageUrl
         * String 设计师头像url
         * doctorTitle
         * String 设计师职称
         * employmentDate
         * String 就业日期
         * doctorIntroduce
         * String 设计师简介
         * doctorType
         * int 设计师类型
         * doctorTypeName
         * String 设计师名称
         * doctorSpecial
         * String 擅长什么项目
         * professionalEvaluate
         * double 专业评价分数
         * serviceEvaluate
         * double 服务评价分数
         * effectEvaluate
         * double 效果评价分数
         * totalEvaluate
         * double 总评分
         * evaluateNum
         * int 评价数量
         * pointNum
         * int 点赞数量
         * caseNum
         * int 案例数量
         * consultRank
         * int 服务人数
         * workYears
         * int 设计师工作年限
         * institutionId
         * int 公司id
         * institutionName
         * String 公司名称
         * institutionAddress
         * String 公司地址
         * institutionImageUrl
         * String 公司背景图
         * institutionClassifyName
         * String 机构分类名称
         * longitude
         * String 机构经度
         * latitude
         * String机构纬度*/

        private int doctorId;
        private String doctorName;
        private String doctorImageUrl;
        private String doctorTitle;
        /**
         * Kept as the raw String received; nothing here parses it, and workYears is a separate int
         * that this class never checks against it.
         */
        private String employmentDate;
        private String doctorIntroduce;
        /**
         * The type number and typeName are stored separately, and this class does nothing to keep
         * the two consistent with each other.
         */
        private int doctorType;
        private String doctorTypeName;
        private String doctorSpecial;
        /**
         * The three part scores are plain doubles; nothing here bounds their range, so any value
         * that is set is stored unchanged.
         */
        private double professionalEvaluate;
        private double serviceEvaluate;
        private double effectEvaluate;
        /**
         * Stored as supplied, not computed from the three part scores above; a record may carry a
         * total that is not their average, and this class will not notice.
         */
        private double totalEvaluate;
        private int evaluateNum;
        private int pointNum;
        private int caseNum;
        private int consultRank;
        private int workYears;
        private int institutionId;
        private String institutionName;
        private String institutionAddress;
        private String institutionImageUrl;
        private String institutionClassifyName;
        /**
         * Coordinates are Strings in this record but doubles in GoodsListBean, so code that
         * compares or plots both must parse these first, and Double.parseDouble throws on an empty
         * or non-numeric value.
         */
        private String longitude;
        private String latitude;
        /**
         * This field and the next two are not covered by the field list above;
         * institutionTotalEvaluate is a separate number from totalEvaluate, and the class keeps no
         * link between them.
         */
        private double institutionTotalEvaluate;
        private double personMoney;
        /**
         * Like every other int here, it reads 0 when it was never set, so 0 cannot be told apart
         * from a missing value.
         */
        private int institutionType;

        public int getInstitutionType() {
            return institutionType;
        }

        public void setInstitutionType(int institutionType) {
            this.institutionType = institutionType;
        }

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

        public String getEmploymentDate() {
            return employmentDate;
        }

        public void setEmploymentDate(String employmentDate) {
            this.employmentDate = employmentDate;
        }

        public String getDoctorIntroduce() {
            return doctorIntroduce;
        }

        public void setDoctorIntroduce(String doctorIntroduce) {
            this.doctorIntroduce = doctorIntroduce;
        }

        public int getDoctorType() {
            return doctorType;
        }

        public void setDoctorType(int doctorType) {
            this.doctorType = doctorType;
        }

        public String getDoctorTypeName() {
            return doctorTypeName;
        }

        public void setDoctorTypeName(String doctorTypeName) {
            this.doctorTypeName = doctorTypeName;
        }

        public String getDoctorSpecial() {
            return doctorSpecial;
        }

        public void setDoctorSpecial(String doctorSpecial) {
            this.doctorSpecial = doctorSpecial;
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

        public int getWorkYears() {
            return workYears;
        }

        public void setWorkYears(int workYears) {
            this.workYears = workYears;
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

        public String getInstitutionAddress() {
            return institutionAddress;
        }

        public void setInstitutionAddress(String institutionAddress) {
            this.institutionAddress = institutionAddress;
        }

        public String getInstitutionImageUrl() {
            return institutionImageUrl;
        }

        public void setInstitutionImageUrl(String institutionImageUrl) {
            this.institutionImageUrl = institutionImageUrl;
        }

        public String getInstitutionClassifyName() {
            return institutionClassifyName;
        }

        public void setInstitutionClassifyName(String institutionClassifyName) {
            this.institutionClassifyName = institutionClassifyName;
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

        public double getInstitutionTotalEvaluate() {
            return institutionTotalEvaluate;
        }

        public void setInstitutionTotalEvaluate(double institutionTotalEvaluate) {
            this.institutionTotalEvaluate = institutionTotalEvaluate;
        }

        public double getPersonMoney() {
            return personMoney;
        }

        public void setPersonMoney(double personMoney) {
            this.personMoney = personMoney;
        }
    }

    /**
     * A label type with an id, a name and a count; the outer labelList is declared with MtLabel,
     * not with this type.
     */
    public static class LabelListBean {

        private int elId;
        private String labelName;
        /**
         * The count is held as an int and defaults to 0, so a label whose count was never set
         * looks the same as one with no uses.
         */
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
     * One gallery entry that may be a picture or a video: imageUrl carries the picture or, for a
     * video, its cover, videoUrl matters only for video entries, and imageType tells the two
     * apart.
     */
    public static class DoctorImageListBean {
        /**
         * imageId
         * int
         * 图片ID
         * imageUrl
         * String
         * 图片地址，对应视频封面地址
         * videoUrl
         * 图片类型为视频时，该地址为视频地址
         * imageIntroduce
         * String
         * 图片或视频的介绍
         * imageType
         * int
         * 类型*/

        private int imageId;
        private String imageUrl;
        /**
         * Typed Object rather than String, so getVideoUrl gives no compile-time type; callers must
         * test or cast it, and it stays null whenever nothing was stored, as for a picture entry
         * with no address.
         */
        private Object videoUrl;
        private String imageIntroduce;
        /**
         * No constant for the type values is defined in this class, so callers compare against
         * plain ints.
         */
        private int imageType;

        public int getImageId() {
            return imageId;
        }

        public void setImageId(int imageId) {
            this.imageId = imageId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public Object getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(Object videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getImageIntroduce() {
            return imageIntroduce;
        }

        public void setImageIntroduce(String imageIntroduce) {
            this.imageIntroduce = imageIntroduce;
        }

        public int getImageType() {
            return imageType;
        }

        public void setImageType(int imageType) {
            this.imageType = imageType;
        }
    }

    /**
     * One goods entry: identity (goodsId plus skuId), display name, image and project, three
     * independent prices, a sales count, and the owning institution with its trade area and
     * coordinates.
     */
    public static class GoodsListBean {
        /**
         * goodsId
         * int 商品Id
         * skuId
         * int skuID
         * goodsImageOneUrl
         * String 商品图片展示
         * goodsName
         * String 商品名字
         * projectName
         * String 商品运用项目
         * doctorNames
         * String 专家的名字集合
         * institutionName
         * String 商品所属机构名称
         * latitude
         * double 纬度
         * longitude
         * double 经度
         * tradeAreaName
         * 商圈名称
         * isFlower
         * int 是否插花
         * retailPrice
         * double 零售价
         * platformPrice
         * double 平台价
         * flowerPrice
         * double 代理价格
         * sellNum
         * int销量*/

        private int goodsId;
        /**
         * The goods item and its SKU are identified by two separate ids; this class keeps both and
         * does not link or check them.
         */
        private int skuId;
        private String goodsName;
        private String goodsImageOneUrl;
        private String projectName;
        private int sellNum;
        /**
         * A flag held as an int, not a boolean, so callers compare it with a number; when unset it
         * reads 0.
         */
        private int isFlower;
        /**
         * The three prices are stored independently; nothing here picks which one to show or
         * checks their order. For example, retail 999.0, platform 799.0 and flowerPrice 0.0 are
         * all kept exactly as given.
         */
        private double retailPrice;
        private double platformPrice;
        private double flowerPrice;
        /**
         * Several names are packed into one String; the separator is not defined in this class, so
         * splitting it depends on the format of whatever sets it.
         */
        private String doctorNames;
        private String institutionName;
        private String tradeAreaName;
        /**
         * Doubles here and Strings in DoctorBean. An unset coordinate reads as 0.0, which is also
         * a real position, so 0.0 cannot be told apart from a missing value.
         */
        private double longitude;
        private double latitude;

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

        public String getGoodsImageOneUrl() {
            return goodsImageOneUrl;
        }

        public void setGoodsImageOneUrl(String goodsImageOneUrl) {
            this.goodsImageOneUrl = goodsImageOneUrl;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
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

        public double getRetailPrice() {
            return retailPrice;
        }

        public void setRetailPrice(double retailPrice) {
            this.retailPrice = retailPrice;
        }

        public double getPlatformPrice() {
            return platformPrice;
        }

        public void setPlatformPrice(double platformPrice) {
            this.platformPrice = platformPrice;
        }

        public double getFlowerPrice() {
            return flowerPrice;
        }

        public void setFlowerPrice(double flowerPrice) {
            this.flowerPrice = flowerPrice;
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

        public String getTradeAreaName() {
            return tradeAreaName;
        }

        public void setTradeAreaName(String tradeAreaName) {
            this.tradeAreaName = tradeAreaName;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }
    }

}
