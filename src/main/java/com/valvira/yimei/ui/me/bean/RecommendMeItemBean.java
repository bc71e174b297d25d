/*
 * Card data for the recommendation area of the personal page; every field, prices included, is a
 * plain String, so values are shown as stored, with no arithmetic here and null when never set.
 */
package com.valvira.yimei.ui.me.bean;

/**
 * 我的页面里的推荐卡片
 */
public class RecommendMeItemBean {
    private String name;
    private String owner;
    private String coverPic;
    /**
     * nowPrice and beforePrice are separate strings; nothing here compares them or checks that one
     * is lower.
     */
    private String nowPrice;
    private String beforePrice;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getNowPrice() {
        return nowPrice;
    }

    public void setNowPrice(String nowPrice) {
        this.nowPrice = nowPrice;
    }

    public String getBeforePrice() {
        return beforePrice;
    }

    public void setBeforePrice(String beforePrice) {
        this.beforePrice = beforePrice;
    }
}
