package com.valvira.yimei.ui.mall.callback;

/**
 * 购物车每个项目 item的事件
 */
public interface ShoppingCartItemActionListener {

    /**
     * 删除
     *
     * @param position
     */
    void onItemClickDelete(int position);

    /**
     * 数量改变
     */
    void onAmountChanged();

}
