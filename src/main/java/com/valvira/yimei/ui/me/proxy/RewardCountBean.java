/*
 * Holds the per-state counts of the reward pool as the server returns them, one int for each of
 * the waiting, complete and expired states.
 */
package com.valvira.yimei.ui.me.proxy;

/**
 * 赏金池数量
 */
public class RewardCountBean {

    /**
     * waiting : 1【待领取】
     * complete : 2【已完成】
     * expired : 3【已过期】
     */

    private int waiting;
    private int complete;
    private int expired;

    public int getWaiting() {
        return waiting;
    }

    public void setWaiting(int waiting) {
        this.waiting = waiting;
    }

    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public int getExpired() {
        return expired;
    }

    public void setExpired(int expired) {
        this.expired = expired;
    }
}
