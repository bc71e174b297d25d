/*
 * Pairs an integer icon value with a display name for one grid cell, with no logic beyond getters
 * and setters.
 */
package com.valvira.yimei.ui.flower.bean;

/**
 * 花卡会员权益的一格：图标和名称
 */
public class GridRecyclerBean {
    private int icon;
    private String name;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
