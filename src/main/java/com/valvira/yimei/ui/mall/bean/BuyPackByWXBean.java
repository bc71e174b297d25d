/*
 * Carries the prepay parameters returned for a WeChat Pay order: app and partner ids, prepay id,
 * nonce, timestamp, sign and package. Each value is stored as received; none is checked or built
 * here.
 */
package com.valvira.yimei.ui.mall.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 微信下单返回的预支付参数
 */
public class BuyPackByWXBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * Timestamp is a long while every other field is a string, so it needs converting to text
     * wherever a string is expected.
     */
    private long timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Gson maps the JSON key "package" onto packageX because package is a Java keyword and cannot
     * be a field name. Renaming the field keeps the mapping, but changing the annotation value
     * breaks it.
     */
    @SerializedName("package")
    private String packageX;

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }
}
