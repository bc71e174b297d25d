/*
 * Holds the header data of a project page: a relate type flag, a wiki name and description, a
 * background image and tab titles, all stored as given with no checks.
 */
package com.valvira.yimei.ui.mall.bean;

import java.util.List;

/**
 * 项目页头部（URL_GET_ALL_PROJECT_LIST_DETAIL_INFO）
 */
public class ProjectWikiBean {
    // 1 有百科
    private int relateType;
    /**
     * Nothing here ties these to relateType, so they are set and read independently of it.
     */
    private String wikiName;
    private String wikiDescribe;
    private String bgImage;
    // 页签标题
    private List<String> itemList;

    public int getRelateType() {
        return relateType;
    }

    public void setRelateType(int relateType) {
        this.relateType = relateType;
    }

    public String getWikiName() {
        return wikiName;
    }

    public void setWikiName(String wikiName) {
        this.wikiName = wikiName;
    }

    public String getWikiDescribe() {
        return wikiDescribe;
    }

    public void setWikiDescribe(String wikiDescribe) {
        this.wikiDescribe = wikiDescribe;
    }

    public String getBgImage() {
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<String> getItemList() {
        return itemList;
    }

    public void setItemList(List<String> itemList) {
        this.itemList = itemList;
    }
}
