/*
 * Holds what the write-review page needs: a summary of the goods being reviewed and the labels
 * that can be picked. The labels reuse MallDetailBean's label type.
 */
package com.valvira.yimei.ui.mall.bean;

import java.util.List;

/**
 * 写评价页的数据：所评商品和可选标签
 */
public class CommitCommentBean {
    private GoodInfoBean goodInfo;
    /**
     * Entries use MallDetailBean.EvaluateLabelListBean, not MtLabel, so labels from the store
     * detail page cannot be used here without conversion.
     */
    private List<MallDetailBean.EvaluateLabelListBean> labelList;

    public GoodInfoBean getGoodInfo() {
        return goodInfo;
    }

    public void setGoodInfo(GoodInfoBean goodInfo) {
        this.goodInfo = goodInfo;
    }

    public List<MallDetailBean.EvaluateLabelListBean> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<MallDetailBean.EvaluateLabelListBean> labelList) {
        this.labelList = labelList;
    }

    public static class GoodInfoBean {
        private int goodsId;
        private String goodsName;
        private String goodsImageOneUrl;
        /**
         * Goods count kept as a string, so any numeric use needs parsing.
         */
        private String goodsNum;
        /**
         * Amount paid online, as a double.
         */
        private double onlinePay;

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

        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public double getOnlinePay() {
            return onlinePay;
        }

        public void setOnlinePay(double onlinePay) {
            this.onlinePay = onlinePay;
        }

        /**
         * Prefixes ¥ to Double.toString of onlinePay, so 59 gives ¥59.0 and 0.1 gives ¥0.1; the
         * result has no fixed two decimal places.
         */
        public String getOnlinePayText() {
            return "¥" + onlinePay;
        }
    }
}
