/*
 * Plain data holder for one area entry in city search: five string fields, each with a getter and
 * setter pair and no other logic.
 */
package com.valvira.yimei.view.bean;

/**
 * 地区列表（城市搜索）条目
 */
public class AreaListBean {
    private String areaId;
    private String areaCode;
    private String areaName;
    private String areaType;
    /**
     * Id of the parent area, kept as a string like areaId.
     */
    private String parentId;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaType() {
        return areaType;
    }

    public void setAreaType(String areaType) {
        this.areaType = areaType;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
