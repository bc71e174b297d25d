/*
 * One row of the reward list. RewardListFragment asks Gson for a List of this type, so fields are
 * filled by matching JSON keys and are left at 0 or null when a key is missing. The fragment reads
 * only prizeType, prizeName, prizeCategory and useDate when drawing a row. The other fields are
 * kept for callers.
 */
package com.valvira.yimei.ui.home.lottery;

public class RewardListBean {
    private int rpId;
    private String prizeName;
    private String prizeImageUrl;
    /**
     * RewardListFragment picks the row icon from this value: 2, 3 and 4 each have their own icon,
     * and every other value, including an unset 0, falls back to a generic icon.
     */
    private int prizeType;
    private String prizeCategory;
    private String prizeUnit;
    private int redId;
    private int fgId;
    private int prizePoint;
    /**
     * Kept as a String and shown in the row exactly as received, with no parsing or formatting.
     */
    private String useDate;

    /**
     * Declared apart from the other ids, but it is an ordinary field, and Gson fills it the same
     * way.
     */
    private int rcrId;

    public int getRcrId() {
        return rcrId;
    }

    public void setRcrId(int rcrId) {
        this.rcrId = rcrId;
    }

    public String getUseDate() {
        return useDate;
    }

    public void setUseDate(String useDate) {
        this.useDate = useDate;
    }

    public int getRpId() {
        return rpId;
    }

    public void setRpId(int rpId) {
        this.rpId = rpId;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public String getPrizeImageUrl() {
        return prizeImageUrl;
    }

    public void setPrizeImageUrl(String prizeImageUrl) {
        this.prizeImageUrl = prizeImageUrl;
    }

    public int getPrizeType() {
        return prizeType;
    }

    public void setPrizeType(int prizeType) {
        this.prizeType = prizeType;
    }

    public String getPrizeCategory() {
        return prizeCategory;
    }

    public void setPrizeCategory(String prizeCategory) {
        this.prizeCategory = prizeCategory;
    }

    public String getPrizeUnit() {
        return prizeUnit;
    }

    public void setPrizeUnit(String prizeUnit) {
        this.prizeUnit = prizeUnit;
    }

    public int getRedId() {
        return redId;
    }

    public void setRedId(int redId) {
        this.redId = redId;
    }

    public int getFgId() {
        return fgId;
    }

    public void setFgId(int fgId) {
        this.fgId = fgId;
    }

    public int getPrizePoint() {
        return prizePoint;
    }

    public void setPrizePoint(int prizePoint) {
        this.prizePoint = prizePoint;
    }
}
