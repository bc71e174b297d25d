/*
 * Plain holder for one category tag: an integer id, a display name and an integer count, with no
 * logic beyond getters and setters.
 */
package com.valvira.yimei.ui.home.bean;

/**
 * 机构商品的分类标签
 */
public class AllGoodsTagBean {
    private int classId;
    private String className;
    private int classNum;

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

    public int getClassNum() {
        return classNum;
    }

    public void setClassNum(int classNum) {
        this.classNum = classNum;
    }
}
