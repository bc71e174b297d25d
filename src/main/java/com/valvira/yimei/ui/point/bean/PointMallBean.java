/*
 * One exchangeable item in the points mall: its int id, image URL, description text and point
 * cost.
 */
package com.valvira.yimei.ui.point.bean;

/**
 * 积分商城的一件商品
 */
public class PointMallBean {
    private int goodId;
    private String goodImage;
    private String goodContent;
    /**
     * point is an int, so costs are whole points and a value never set reads as 0.
     */
    private int point;

    public int getGoodId() {
        return goodId;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public String getGoodImage() {
        return goodImage;
    }

    public void setGoodImage(String goodImage) {
        this.goodImage = goodImage;
    }

    public String getGoodContent() {
        return goodContent;
    }

    public void setGoodContent(String goodContent) {
        this.goodContent = goodContent;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
