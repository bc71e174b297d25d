/*
 * Holds two ticket counts delivered as text. Callers show them directly and must parse them before
 * doing arithmetic, where null or non-numeric text would fail.
 */
package com.valvira.yimei.ui.flower.bean;

/**
 * 花卡券数量（URL_FLOWER_MY_GOODS_LIST_COUNT）
 */
public class FlowerVipTicketCountBean {
    private String waitingCount;
    private String usedCount;

    public String getWaitingCount() {
        return waitingCount;
    }

    public void setWaitingCount(String waitingCount) {
        this.waitingCount = waitingCount;
    }

    public String getUsedCount() {
        return usedCount;
    }

    public void setUsedCount(String usedCount) {
        this.usedCount = usedCount;
    }
}
