/*
 * Carries one app version record as plain data: nine fields whose getters and setters store and
 * return values unchanged, with no checking or conversion.
 */
package com.valvira.yimei.ui.me.bean;

public class VersionUpdateBean {

    /**
     * Fields that are never set keep the Java defaults, 0 for the ints and null for the Strings,
     * and the getters hand those back as is.
     */
    private int savId;
    private String appName;
    /**
     * version and updateVersion are separate strings that nothing here compares, so any version
     * comparison happens in the caller.
     */
    private String version;
    private String appUrl;
    private String describes;
    private String updateVersion;
    /**
     * platform, updateState and approveState are bare ints with no constants or validation in this
     * class; what each value means is decided by the code that fills or reads the record.
     */
    private int platform;
    private int updateState;
    private int approveState;

    public int getSavId() {
        return savId;
    }

    public void setSavId(int savId) {
        this.savId = savId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getDescribes() {
        return describes;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public String getUpdateVersion() {
        return updateVersion;
    }

    public void setUpdateVersion(String updateVersion) {
        this.updateVersion = updateVersion;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getUpdateState() {
        return updateState;
    }

    public void setUpdateState(int updateState) {
        this.updateState = updateState;
    }

    public int getApproveState() {
        return approveState;
    }

    public void setApproveState(int approveState) {
        this.approveState = approveState;
    }
}
