/*
 * Holds one shop in the cart together with its cart lines, plus selection flags that exist only on
 * the client. The outer object carries the institution id, type and name and a list of OscListBean
 * lines. Each line carries its cart entry id, goods details, quantity, purchase limit, stock,
 * three prices and two extra ids. Both levels have their own checked flag, and neither flag is
 * updated when the other changes. No method here computes totals or checks quantities, so all such
 * logic sits with the callers that read these fields.
 */
package com.valvira.yimei.ui.mall.bean;

import java.util.List;

/**
 * 购物车里的一家机构及其商品（URL_CARTS）
 */
public class ShopCartsBean {
    private int institutionId;
    private int institutionType;
    private String institutionName;
    /**
     * The shop's cart lines. This is null until it is set, because nothing here creates the list.
     */
    private List<OscListBean> oscList;
    // 只在本地用
    private boolean checked;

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

    public List<OscListBean> getOscList() {
        return oscList;
    }

    public void setOscList(List<OscListBean> oscList) {
        this.oscList = oscList;
    }

    /**
     * The shop flag is separate from each line's flag. setChecked changes only this object, so any
     * rule such as keeping a shop ticked exactly when all its lines are ticked is left to the
     * caller.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * One cart line. Its quantity sits beside its purchase limit and stock, but no setter compares
     * them, so any cap on goodsNum has to be applied before setGoodsNum is called.
     */
    public static class OscListBean {
        // 购物车条目id
        private int oscId;
        private int goodsId;
        private String goodsName;
        private String goodsImageOneUrl;
        private String doctorNames;
        /**
         * A line carries its own institution name, set independently of the outer object's name.
         */
        private String institutionName;
        private int goodsNum;
        // 限购数
        private int mostNum;
        // 库存
        private int surplusNum;
        /**
         * These are three separate price fields. Nothing here derives one from another, so each
         * keeps whatever value was set.
         */
        private double onlinePay;
        private double shopPay;
        private double platformPrice;
        private int showCustomerId;
        private int showProxyId;
        // 只在本地用
        private boolean checked;

        public int getOscId() {
            return oscId;
        }

        public void setOscId(int oscId) {
            this.oscId = oscId;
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

        public int getGoodsNum() {
            return goodsNum;
        }

        /**
         * Accepts any value, including zero or a number above mostNum or surplusNum.
         */
        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public int getMostNum() {
            return mostNum;
        }

        public void setMostNum(int mostNum) {
            this.mostNum = mostNum;
        }

        public int getSurplusNum() {
            return surplusNum;
        }

        public void setSurplusNum(int surplusNum) {
            this.surplusNum = surplusNum;
        }

        public double getOnlinePay() {
            return onlinePay;
        }

        public void setOnlinePay(double onlinePay) {
            this.onlinePay = onlinePay;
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

        public int getShowCustomerId() {
            return showCustomerId;
        }

        public void setShowCustomerId(int showCustomerId) {
            this.showCustomerId = showCustomerId;
        }

        public int getShowProxyId() {
            return showProxyId;
        }

        public void setShowProxyId(int showProxyId) {
            this.showProxyId = showProxyId;
        }

        /**
         * Line-level selection flag. It defaults to false for every line until set.
         */
        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
