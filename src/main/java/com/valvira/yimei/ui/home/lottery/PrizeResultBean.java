/*
 * A plain holder for one prize result: its name, numeric type, image URL, category, unit and three
 * integer ids, each with a getter and setter. Nothing is checked when a value is set. Until they
 * are set, the int fields read 0 and the String fields read null, so a caller cannot tell an unset
 * id from an id of 0.
 */
package com.valvira.yimei.ui.home.lottery;

public class PrizeResultBean {
    private String prizeName;
    /**
     * An integer code with no range check; any int is stored as given.
     */
    private int prizeType;
    private String prizeImageUrl;
    private String prizeCategory;
    private String prizeUnit;
    /**
     * rpId is the same name that PanelItemView reports as a tile's id through LotteryItem.getRpId,
     * which lets a result be matched to a tile by comparing the two values.
     */
    private int rpId;
    private int rcrId;
    private int rclId;

    public int getRclId() {
        return rclId;
    }

    public void setRclId(int rclId) {
        this.rclId = rclId;
    }

    public int getRcrId() {
        return rcrId;
    }

    public void setRcrId(int rcrId) {
        this.rcrId = rcrId;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public int getPrizeType() {
        return prizeType;
    }

    public void setPrizeType(int prizeType) {
        this.prizeType = prizeType;
    }

    public String getPrizeImageUrl() {
        return prizeImageUrl;
    }

    public void setPrizeImageUrl(String prizeImageUrl) {
        this.prizeImageUrl = prizeImageUrl;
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

    public int getRpId() {
        return rpId;
    }

    public void setRpId(int rpId) {
        this.rpId = rpId;
    }
}
