/*
 * Holds the two counts that the ticket list screen shows in its tab titles.
 */
package com.valvira.yimei.ui.me.proxy;

public class ProxyTicketCountBean {

    private int rotorNum;
    private int flowNum;

    public int getRotorNum() {
        return rotorNum;
    }

    public void setRotorNum(int rotorNum) {
        this.rotorNum = rotorNum;
    }

    public int getFlowNum() {
        return flowNum;
    }

    public void setFlowNum(int flowNum) {
        this.flowNum = flowNum;
    }
}
