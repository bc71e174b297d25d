/*
 * Holds the task-center summary: point total, customerRank, mission progress counts, sign-in data
 * and a list of missions, each a ListBean. Nothing is derived here, so the summary counts and each
 * mission's completion flag are stored as given rather than computed from the list. list stays
 * null until set.
 */
package com.valvira.yimei.ui.me.bean;

import java.util.List;

/**
 * 任务中心（URL_PERSON_MISSION_DATA）
 */
public class PersonMissionCenterBean {
    private int pointSum;
    private int customerRank;
    /**
     * missionComplete and missionCount are two independent ints, and nothing here keeps the first
     * within the second.
     */
    private int missionComplete;
    private int missionCount;
    private int signCount;
    /**
     * Because the field is named isSigned, its accessors are isIsSigned and setIsSigned, and
     * JavaBeans introspection reports a property named isSigned. Renaming either side changes that
     * property name.
     */
    private boolean isSigned;
    // 完成所有今日任务可得积分
    private int allPoint;
    private List<ListBean> list;

    public int getPointSum() {
        return pointSum;
    }

    public void setPointSum(int pointSum) {
        this.pointSum = pointSum;
    }

    public int getCustomerRank() {
        return customerRank;
    }

    public void setCustomerRank(int customerRank) {
        this.customerRank = customerRank;
    }

    public int getMissionComplete() {
        return missionComplete;
    }

    public void setMissionComplete(int missionComplete) {
        this.missionComplete = missionComplete;
    }

    public int getMissionCount() {
        return missionCount;
    }

    public void setMissionCount(int missionCount) {
        this.missionCount = missionCount;
    }

    public int getSignCount() {
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public boolean isIsSigned() {
        return isSigned;
    }

    public void setIsSigned(boolean isSigned) {
        this.isSigned = isSigned;
    }

    public int getAllPoint() {
        return allPoint;
    }

    public void setAllPoint(int allPoint) {
        this.allPoint = allPoint;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一项任务
     */
    public static class ListBean {
        private String missionName;
        // 每完成一次得的积分
        private int point;
        // 今日已完成次数
        private int completeNum;
        // 每日次数上限
        private int limitNum;
        /**
         * isComplete is stored separately and is not derived from completeNum and limitNum. For
         * example, completeNum 2 with limitNum 3 leaves one completion, yet the flag holds
         * whatever was set.
         */
        private boolean isComplete;
        /**
         * actionUrl is a plain string; no check or navigation happens here.
         */
        private String actionUrl;

        public String getMissionName() {
            return missionName;
        }

        public void setMissionName(String missionName) {
            this.missionName = missionName;
        }

        /**
         * With point 10 and limitNum 3, the field comments above allow at most 30 points a day
         * from this mission; this class does not enforce that.
         */
        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public int getCompleteNum() {
            return completeNum;
        }

        public void setCompleteNum(int completeNum) {
            this.completeNum = completeNum;
        }

        public int getLimitNum() {
            return limitNum;
        }

        public void setLimitNum(int limitNum) {
            this.limitNum = limitNum;
        }

        public boolean isIsComplete() {
            return isComplete;
        }

        public void setIsComplete(boolean isComplete) {
            this.isComplete = isComplete;
        }

        public String getActionUrl() {
            return actionUrl;
        }

        public void setActionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
        }
    }
}
