/*
 * Bundles one review with the goods it concerns. The review uses the EvaluateListBean type that
 * MallDetailBean declares, so any change to that type affects this response too. The goods are a
 * nested summary type defined below.
 */
package com.valvira.yimei.ui.mall.bean;

/**
 * 评价详情（URL_Evaluate）：评价本身和所评商品
 */
public class CommentDetailBean {
    /**
     * Null until set; the review content is read through this object.
     */
    private MallDetailBean.EvaluateListBean orderEvaluate;
    private GoodsBean goods;

    public MallDetailBean.EvaluateListBean getOrderEvaluate() {
        return orderEvaluate;
    }

    public void setOrderEvaluate(MallDetailBean.EvaluateListBean orderEvaluate) {
        this.orderEvaluate = orderEvaluate;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    /**
     * Goods summary: project and goods names, image, doctor and institution names, sales and two
     * double prices. No goods id is carried here.
     */
    public static class GoodsBean {
        private String projectName;
        private String goodsName;
        private String goodsImageOneUrl;
        private String doctorNames;
        private String institutionName;
        private int sellNum;
        /**
         * Doubles with no display helper, so a caller must add formatting such as a ¥ prefix,
         * unlike CategoryProjectListBean, which provides that.
         */
        private double platformPrice;
        private double retailPrice;

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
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
