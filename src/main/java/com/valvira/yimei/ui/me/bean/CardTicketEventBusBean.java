/*
 * Carries the ids and amounts of one chosen coupon as a single Serializable value. The only
 * constructor takes all six values, so there is no way to build a partly filled instance; the
 * setters can still change fields later.
 */
package com.valvira.yimei.ui.me.bean;

import java.io.Serializable;

/**
 * 下单时选中的一张卡券，在确认订单页和选券页之间传递
 */
public class CardTicketEventBusBean implements Serializable {
    private int rcId;
    private int redId;
    /**
     * goodId ties the selection to one goods, apart from the coupon's own rcId and redId.
     */
    private int goodId;
    // 1 预约券（抵线上支付），其他抵到店支付
    private int ticketType;
    private double fullConsume;
    private double minusConsume;

    public int getRcId() {
        return rcId;
    }

    public void setRcId(int rcId) {
        this.rcId = rcId;
    }

    public int getRedId() {
        return redId;
    }

    public void setRedId(int redId) {
        this.redId = redId;
    }

    public int getGoodId() {
        return goodId;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public int getTicketType() {
        return ticketType;
    }

    public void setTicketType(int ticketType) {
        this.ticketType = ticketType;
    }

    public double getFullConsume() {
        return fullConsume;
    }

    public void setFullConsume(double fullConsume) {
        this.fullConsume = fullConsume;
    }

    public double getMinusConsume() {
        return minusConsume;
    }

    public void setMinusConsume(double minusConsume) {
        this.minusConsume = minusConsume;
    }

    /**
     * All six values are positional; rcId, redId, goodId and ticketType are all ints, and
     * fullConsume and minusConsume are both doubles, so swapping two of the same type still
     * compiles.
     */
    public CardTicketEventBusBean(int rcId, int redId, int goodId, int ticketType, double fullConsume, double minusConsume) {
        this.rcId = rcId;
        this.redId = redId;
        this.goodId = goodId;
        this.ticketType = ticketType;
        this.fullConsume = fullConsume;
        this.minusConsume = minusConsume;
    }
}
