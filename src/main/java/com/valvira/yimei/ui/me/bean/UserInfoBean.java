/*
 * Holds one user's profile as returned for the personal pages: contact, location ids and names,
 * birthday, avatar, sign-in, rank, points, experience and flower data. Setters store whatever they
 * are given, and the getters reshape values on the way out. Most String getters route the field
 * through StringUtils.emptyIf. The two date getters reparse the birthday or flower validity text
 * with TimeUtils and fall back to the raw text on ParseException. The points getter clamps
 * negatives to zero. As a result, a value read back through a getter need not equal the value that
 * was set.
 */
package com.valvira.yimei.ui.me.bean;

import com.valvira.yimei.utils.StringUtils;
import com.valvira.yimei.utils.TimeUtils;

import java.text.ParseException;

public class UserInfoBean {

    /* 电话 */
    private String tel;
    /* 用户id */
    private int customerId;
    /* 用户昵称 */
    private String customerNickName;
    /* 用户账号 */
    private String customerCode;
    private int customerFlag;
    /* 性别 */
    private int sex;
    /* 省id */
    private String provinceId;
    /* 省 */
    private String provinceName;
    /* 城市id */
    private String cityId;
    /* 地区id */
    private String areaId;
    /* 地区 */
    private String areaName;
    /* 市 */
    private String cityName;
    /* 生日 */
    private String birthday;
    /* 头像 */
    private String imageUrl;
    /* 个人介绍 */
    private String userIntroduce;
    /* 邀请人 */
    private int inviterCustomerId;
    /* 上次签到时间 */
    private String lastSignTime;
    /* 经度 */
    private String longitude;
    /* 纬度 */
    private String latitude;
    /* 用户等级 */
    private int customerRank;
    /* 签到次数 */
    private String signCount;
    /* 用户积分 */
    private int customerPoint;
    /* 用户经验 */
    private int customerExperience;
    /* 是否有花 */
    private int isFlower;
    /* 花的有效期 */
    private String flowerValidityTime;

    public int getIsFlower() {
        return isFlower;
    }

    public void setIsFlower(int isFlower) {
        this.isFlower = isFlower;
    }

    public String getFlowerValidityTime() {
        // Returns the raw field with no emptyIf pass, unlike most String getters here;
        // getFlowerValidityStrTime gives the labelled form.
        return flowerValidityTime;
    }

    /**
     * Builds a display label; the 有效期： prefix is added in both the parsed and the fallback branch,
     * so callers get it even when the date cannot be parsed.
     */
    public String getFlowerValidityStrTime() {
        try {
            // Parsing and then formatting with the same yyyy-MM-dd pattern rewrites the stored
            // text into that fixed form before it is appended.
            return "有效期：" + TimeUtils.dateToString(TimeUtils.stringToDate(flowerValidityTime, "yyyy-MM-dd"), "yyyy-MM-dd");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a ParseException; the unparsed field is appended as is, and a null
        // field would print as the text null.
        return "有效期：" + flowerValidityTime;
    }

    public void setFlowerValidityTime(String flowerValidityTime) {
        this.flowerValidityTime = flowerValidityTime;
    }

    public String getTel() {
        // Like most String getters in this class, this returns StringUtils.emptyIf(field) rather
        // than the field itself, so callers see what that helper makes of a missing value instead
        // of the raw null.
        return StringUtils.emptyIf(tel);
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getCustomerNickName() {
        return StringUtils.emptyIf(customerNickName);
    }

    public void setCustomerNickName(String customerNickName) {
        this.customerNickName = customerNickName;
    }

    public String getCustomerCode() {
        return StringUtils.emptyIf(customerCode);
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public int getCustomerFlag() {
        return customerFlag;
    }

    public void setCustomerFlag(int customerFlag) {
        this.customerFlag = customerFlag;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getProvinceId() {
        return StringUtils.emptyIf(provinceId);
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return StringUtils.emptyIf(provinceName);
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityId() {
        return StringUtils.emptyIf(cityId);
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getAreaId() {
        return StringUtils.emptyIf(areaId);
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return StringUtils.emptyIf(areaName);
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCityName() {
        return StringUtils.emptyIf(cityName);
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getBirthday() {
        try {
            // Round-trips the text through yyyy-MM-dd so the result is in that pattern; here the
            // raw field, not its emptyIf result, is what gets parsed.
            return TimeUtils.dateToString(TimeUtils.stringToDate(birthday, "yyyy-MM-dd"), "yyyy-MM-dd");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // ParseException fallback: returns the stored text through emptyIf, unformatted.
        return StringUtils.emptyIf(birthday);
    }

    /**
     * Returns the age that TimeUtils.getAge computes from the birthday, followed by 岁; unlike
     * getBirthday, it parses the emptyIf result of the field.
     */
    public String getBirthdayAge() {
        try {
            return TimeUtils.getAge(TimeUtils.stringToDate(StringUtils.emptyIf(birthday), "yyyy-MM-dd")) + "岁";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // On ParseException the birthday text itself comes back without the 岁 suffix, so this one
        // method can yield either an age label or a date string.
        return StringUtils.emptyIf(birthday);
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getImageUrl() {
        return StringUtils.emptyIf(imageUrl);
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUserIntroduce() {
        // The only getter here that uses firstNotEmpty with an empty-string fallback instead of
        // emptyIf.
        return StringUtils.firstNotEmpty(userIntroduce, "");
    }

    public void setUserIntroduce(String userIntroduce) {
        this.userIntroduce = userIntroduce;
    }

    public int getInviterCustomerId() {
        return inviterCustomerId;
    }

    public void setInviterCustomerId(int inviterCustomerId) {
        this.inviterCustomerId = inviterCustomerId;
    }

    public String getLastSignTime() {
        return StringUtils.emptyIf(lastSignTime);
    }

    public void setLastSignTime(String lastSignTime) {
        this.lastSignTime = lastSignTime;
    }

    public String getLongitude() {
        return StringUtils.emptyIf(longitude);
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return StringUtils.emptyIf(latitude);
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getCustomerRank() {
        return customerRank;
    }

    public void setCustomerRank(int customerRank) {
        this.customerRank = customerRank;
    }

    public String getSignCount() {
        return StringUtils.emptyIf(signCount);
    }

    public void setSignCount(String signCount) {
        this.signCount = signCount;
    }

    public int getCustomerPoint() {
        // Negative stored points read as zero: a stored -5 gives 0, 0 gives 0 and 12 gives 12. The
        // setter does not clamp, so the field itself can stay negative.
        return customerPoint <= 0 ? 0 : customerPoint;
    }

    public void setCustomerPoint(int customerPoint) {
        this.customerPoint = customerPoint;
    }

    public int getCustomerExperience() {
        return customerExperience;
    }

    public void setCustomerExperience(int customerExperience) {
        this.customerExperience = customerExperience;
    }

    @Override
    public String toString() {
        // Prints the raw fields, not the getters, so nulls show as null and customerPoint shows
        // unclamped; tel, isFlower and flowerValidityTime are left out.
        return "UserInfoBean{" +
                "customerId=" + customerId +
                ", customerNickName='" + customerNickName + '\'' +
                ", customerCode='" + customerCode + '\'' +
                ", customerFlag=" + customerFlag +
                ", sex=" + sex +
                ", provinceId='" + provinceId + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", cityId='" + cityId + '\'' +
                ", areaId='" + areaId + '\'' +
                ", areaName='" + areaName + '\'' +
                ", cityName='" + cityName + '\'' +
                ", birthday='" + birthday + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", userIntroduce='" + userIntroduce + '\'' +
                ", inviterCustomerId=" + inviterCustomerId +
                ", lastSignTime='" + lastSignTime + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", customerRank=" + customerRank +
                ", signCount='" + signCount + '\'' +
                ", customerPoint=" + customerPoint +
                ", customerExperience=" + customerExperience +
                '}';
    }
}
