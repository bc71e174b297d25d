/*
 * Lottery screen data: the remaining draw count, the prizes for the panel, and the scrolling
 * winners list.
 */
package com.valvira.yimei.ui.home.lottery;

import java.util.List;

/**
 * 大转盘信息（URL_ROTOR_INFO）
 */
public class LotteryDetailBean {
    // 剩余抽奖次数
    private int prizeCount;
    /**
     * Element type matches LuckyMonkeyPanelView.setData, which lays entries out in list order,
     * three per row.
     */
    private List<LotteryItem> prizeList;
    // 滚动中奖名单
    private List<ReWardBean> rewardList;

    public int getPrizeCount() {
        return prizeCount;
    }

    public void setPrizeCount(int prizeCount) {
        this.prizeCount = prizeCount;
    }

    public List<LotteryItem> getPrizeList() {
        return prizeList;
    }

    public void setPrizeList(List<LotteryItem> prizeList) {
        this.prizeList = prizeList;
    }

    public List<ReWardBean> getRewardList() {
        return rewardList;
    }

    public void setRewardList(List<ReWardBean> rewardList) {
        this.rewardList = rewardList;
    }
}
