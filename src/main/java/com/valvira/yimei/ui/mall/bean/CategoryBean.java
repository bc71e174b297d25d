/*
 * Forms a category tree. Each node holds its own id, its parent's id and a children list of the
 * same type. It also has two fields used only on the device: a display name and a checked flag.
 */
package com.valvira.yimei.ui.mall.bean;

import java.util.ArrayList;

/**
 * 项目分类（URL_CATEGORY），children 为下级分类
 */
public class CategoryBean {
    /**
     * Ids are strings, so matching a child to its parent means comparing parentClassId with
     * classId using equals, not ==.
     */
    private String classId;
    private String parentClassId;
    private String className;
    // 只在本地用：“查看全部”条目显示的名字
    private String showName;
    /**
     * Typed as ArrayList, not List; it is null when no children have been set for the node.
     */
    private ArrayList<CategoryBean> children;
    /**
     * Selection state, false until set. Nothing clears it when another node is checked, so callers
     * must reset other nodes themselves.
     */
    private boolean checked;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getParentClassId() {
        return parentClassId;
    }

    public void setParentClassId(String parentClassId) {
        this.parentClassId = parentClassId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public ArrayList<CategoryBean> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<CategoryBean> children) {
        this.children = children;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
