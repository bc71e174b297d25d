package com.valvira.yimei.ui.mall.bean;

/**
 * 产业带的机构（URL_LIST_INSTITUTION_SIMPLE）
 */
public class TradeInstitutionListBean {
    private int institutionId;
    private int institutionType;
    private String institutionName;
    private String institutionImageUrl;
    private String institutionAddress;
    private String classifyName;
    private String tradeAreaName;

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

    public String getInstitutionImageUrl() {
        return institutionImageUrl;
    }

    public void setInstitutionImageUrl(String institutionImageUrl) {
        this.institutionImageUrl = institutionImageUrl;
    }

    public String getInstitutionAddress() {
        return institutionAddress;
    }

    public void setInstitutionAddress(String institutionAddress) {
        this.institutionAddress = institutionAddress;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getTradeAreaName() {
        return tradeAreaName;
    }

    public void setTradeAreaName(String tradeAreaName) {
        this.tradeAreaName = tradeAreaName;
    }
}
