/*
 * Describes one tile of the grid: a label, an icon held as an int, and badge data, all plain
 * fields.
 */
package com.valvira.yimei.ui.me.bean;

/**
 * 我的页面九宫格的一项
 */
public class MeItemBean {
    private String name;
    /**
     * icon is an int rather than an image object, so the tile view must turn it into a picture.
     */
    private int icon;
    // 是否显示角标
    private boolean shopping;
    /**
     * shoppingCount is separate from the shopping flag; setting a count alone does not turn the
     * badge on, so both must be set.
     */
    private int shoppingCount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public boolean isShopping() {
        return shopping;
    }

    public void setShopping(boolean shopping) {
        this.shopping = shopping;
    }

    public int getShoppingCount() {
        return shoppingCount;
    }

    public void setShoppingCount(int shoppingCount) {
        this.shoppingCount = shoppingCount;
    }
}
