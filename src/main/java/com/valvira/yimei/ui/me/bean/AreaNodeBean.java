/*
 * One node of a region tree: id, name and parent id stored as strings, plus child nodes of the
 * same type, so the tree can nest to any depth. A checked flag exists only on the client, for
 * selection.
 */
package com.valvira.yimei.ui.me.bean;

import java.util.ArrayList;

/**
 * 地区树的一个节点（URL_AREA / URL_TRADE），children 为下级地区
 */
public class AreaNodeBean {
    private String areaId;
    private String areaName;
    private String parentId;
    /**
     * Null until set, because nothing here creates the list.
     */
    private ArrayList<AreaNodeBean> children;
    // 只在本地用
    private boolean checked;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public ArrayList<AreaNodeBean> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<AreaNodeBean> children) {
        this.children = children;
    }

    /**
     * Each node keeps its own flag, and checking a parent does not mark its children.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * 选择器按 toString 显示条目
     */
    @Override
    public String toString() {
        // Returns the name alone, so two areas with the same name look identical in the picker.
        return areaName;
    }
}
