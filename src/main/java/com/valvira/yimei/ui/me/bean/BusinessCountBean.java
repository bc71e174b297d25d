/*
 * Holds one badge count for the agent business screen as a plain int, which stays 0 until its
 * setter is called.
 */
package com.valvira.yimei.ui.me.bean;

/**
 * 代理业务角标数（URL_BUSINESS_COUNT）
 */
public class BusinessCountBean {
    // 体验派单数
    private int rewardTicketCount;

    public int getRewardTicketCount() {
        return rewardTicketCount;
    }

    public void setRewardTicketCount(int rewardTicketCount) {
        this.rewardTicketCount = rewardTicketCount;
    }
}
