/*
 * Holds one task-center entry (an image id, text, reward amounts and a completion flag), with
 * getters that turn the rewards and the flag into display-ready Chinese labels.
 */
package com.valvira.yimei.view.base;

public class TaskCenterBean {
    private int img;
    private String content;
    private int addIntegral;
    private int addExperience;
    private boolean isFinished;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns a prefixed label rather than the number, so 5 yields "积分5".
     */
    public String getAddIntegral() {
        return "积分" + addIntegral;
    }

    public void setAddIntegral(int addIntegral) {
        this.addIntegral = addIntegral;
    }

    public String getAddExperience() {
        return "经验" + addExperience;
    }

    public void setAddExperience(int addExperience) {
        this.addExperience = addExperience;
    }

    /**
     * Progress is all-or-nothing: only "进度1/1" or "进度0/1" can appear.
     */
    public String getFinished() {
        return isFinished ? "进度1/1" : "进度0/1";
    }

    public boolean isFinished() {
        return isFinished;
    }

    /**
     * Button text follows the same flag as getFinished.
     */
    public String getBtn() {
        return isFinished ? "已完成" : "做任务";
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }
}
