/*
 * One prize on the panel: an int id, an image URL and an activityNum string.
 */
package com.valvira.yimei.ui.home.lottery;

/**
 * 大转盘上的一个奖品
 */
public class LotteryItem {
    /**
     * Per the ItemView contract a cell's getId() returns this value, and tryToStop stops on the
     * first cell whose id equals its argument.
     */
    private int rpId;
    private String prizeImageUrl;
    private String activityNum;

    public int getRpId() {
        return rpId;
    }

    public void setRpId(int rpId) {
        this.rpId = rpId;
    }

    public String getPrizeImageUrl() {
        return prizeImageUrl;
    }

    public void setPrizeImageUrl(String prizeImageUrl) {
        this.prizeImageUrl = prizeImageUrl;
    }

    public String getActivityNum() {
        return activityNum;
    }

    public void setActivityNum(String activityNum) {
        this.activityNum = activityNum;
    }
}
