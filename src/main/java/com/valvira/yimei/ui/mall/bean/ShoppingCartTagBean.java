/*
 * Pairs a level number with an index, so one click handler can tell which row a tagged view
 * belongs to. Both values are set in the constructor and can be changed through setters.
 */
package com.valvira.yimei.ui.mall.bean;

/**
 * 购物车商品勾选框的 tag：层级和位置
 */
public class ShoppingCartTagBean {
    private int type;
    private int position;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public ShoppingCartTagBean(int type, int position) {
        this.type = type;
        this.position = position;
    }
}
