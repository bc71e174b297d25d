/*
 * Holds one user row used by follow, fan and pick lists. It mixes data about that user with the
 * viewer's follow flag and a count kept only on the device. customerFlag and isFollowed are int
 * codes, not booleans. sellNum starts at 0 for each new instance.
 */
package com.valvira.yimei.ui.me.bean;

/**
 * 关注、粉丝或可选用户的一条
 */
public class FollowFanBean {
    private int customerId;
    private String customerNickName;
    /**
     * imageUrl, userIntroduce, address and createDate are plain strings with no formatting, and
     * any of them is null if never set.
     */
    private String imageUrl;
    private String userIntroduce;
    private String address;
    private String createDate;
    // 2 代理
    private int customerFlag;
    // 1 已关注
    private int isFollowed;
    // 只在本地用：派发卡券的张数
    private int sellNum;

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getCustomerNickName() {
        return customerNickName;
    }

    public void setCustomerNickName(String customerNickName) {
        this.customerNickName = customerNickName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUserIntroduce() {
        return userIntroduce;
    }

    public void setUserIntroduce(String userIntroduce) {
        this.userIntroduce = userIntroduce;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Read as an int; only the value 2 has a stated meaning here.
     */
    public int getCustomerFlag() {
        return customerFlag;
    }

    public void setCustomerFlag(int customerFlag) {
        this.customerFlag = customerFlag;
    }

    public int getIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }

    /**
     * Every new instance starts at 0, so counts picked before a list is rebuilt with new objects
     * are lost unless copied over.
     */
    public int getSellNum() {
        return sellNum;
    }

    public void setSellNum(int sellNum) {
        this.sellNum = sellNum;
    }
}
