/*
 * Contract for one prize cell: focus toggles the highlight, and getId() is what the panel matches
 * when choosing where to stop.
 */
package com.valvira.yimei.ui.home.lottery;

/**
 * 大转盘上一个奖项的视图（PanelItemView 实现）
 */
public interface ItemView {

    /**
     * 选中（跑马灯走到此项）时显示遮罩
     */
    void setFocus(boolean b);

    void setImageUrl(String imageUrl);

    void setImageUrl(int resourceId);

    void setItemBean(LotteryItem itemBean);

    /**
     * 奖项的 rpId
     */
    int getId();
}
