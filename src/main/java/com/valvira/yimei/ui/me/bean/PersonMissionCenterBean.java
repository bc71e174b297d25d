package com.valvira.yimei.ui.me.bean;

public class PersonMissionCenterBean {
    public static class ListBean {
    }
}
