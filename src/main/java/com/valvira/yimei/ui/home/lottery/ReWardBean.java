/*
 * A Serializable record of one reward as it is shown to users: the winner's nickname and image URL
 * plus the prize name, type, category, unit and an id. Every field is a String or an int, so
 * instances serialize without extra handling. No serialVersionUID is declared, so adding, removing
 * or retyping a field changes the computed id, and instances serialized before the change will no
 * longer deserialize.
 */
package com.valvira.yimei.ui.home.lottery;

import java.io.Serializable;

public class ReWardBean implements Serializable {
    /**
     * rcrId defaults to 0 when unset, the same as an explicit 0.
     */
    private int rcrId;
    private String customerNickName;
    private String imageUrl;
    private String prizeName;
    private int prizeType;
    private String prizeCategory;
    private String prizeUnit;

    public int getRcrId() {
        return rcrId;
    }

    public void setRcrId(int rcrId) {
        this.rcrId = rcrId;
    }

    public String getCustomerNickName() {
        return customerNickName;
    }

    public void setCustomerNickName(String customerNickName) {
        this.customerNickName = customerNickName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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
}
