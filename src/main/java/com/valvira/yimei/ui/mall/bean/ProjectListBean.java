/*
 * Holds one project category: a numeric id, a display name and an icon URL, each set and read back
 * unchanged.
 */
package com.valvira.yimei.ui.mall.bean;

/**
 * 商城首页的项目分类（URL_MALLS_GET_LIST）
 */
public class ProjectListBean {
    /**
     * Defaults to 0 until set, while the two strings stay null.
     */
    private int classId;
    private String className;
    private String classIconUrl;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassIconUrl() {
        return classIconUrl;
    }

    public void setClassIconUrl(String classIconUrl) {
        this.classIconUrl = classIconUrl;
    }
}
