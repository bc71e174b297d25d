/*
 * Event payload for a cart checkbox change. Both values are set once in the constructor and are
 * only read through getters afterwards.
 */
package com.valvira.yimei.view.evnent;

/**
 * 购物车勾选变化：position 为店铺下标，-1 表示整张列表；isSelectAll 为该范围是否全部选中。
 */
public class ShoppingCartAdapterItemCheckedMsg {
    private int position;
    private boolean isSelectAll;

    public ShoppingCartAdapterItemCheckedMsg(int position, boolean isSelectAll) {
        this.position = position;
        this.isSelectAll = isSelectAll;
    }

    public int getPosition() {
        return position;
    }

    public boolean isSelectAll() {
        return isSelectAll;
    }
}
