/*
 * Represents one phone contact and, once filled, the registered user it matches. The constructor
 * fills five fields, and customerId and imageUrl stay 0 and null until their setters run.
 * getHeaderWord builds on getPinyin to give the section letter used when contacts are grouped
 * alphabetically.
 */
package com.valvira.yimei.ui.me.bean;

import com.valvira.yimei.utils.PinYinUtils;

/**
 * 通讯录联系人；上传后服务端补上是否注册和对应用户
 */
public class CustomerTelBean {
    // 通讯录里的名字
    private String contact;
    private String tel;
    // 1 已注册
    private int isRegister;
    private String contactNickName;
    private int contactCustomerId;
    private int customerId;
    private String imageUrl;

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getIsRegister() {
        return isRegister;
    }

    public void setIsRegister(int isRegister) {
        this.isRegister = isRegister;
    }

    public String getContactNickName() {
        return contactNickName;
    }

    public void setContactNickName(String contactNickName) {
        this.contactNickName = contactNickName;
    }

    public int getContactCustomerId() {
        return contactCustomerId;
    }

    public void setContactCustomerId(int contactCustomerId) {
        this.contactCustomerId = contactCustomerId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Does not set customerId or imageUrl; to fill a full row, call their setters afterwards.
     */
    public CustomerTelBean(String contact, String tel, int isRegister, String contactNickName, int contactCustomerId) {
        this.contact = contact;
        this.tel = tel;
        this.isRegister = isRegister;
        this.contactNickName = contactNickName;
        this.contactCustomerId = contactCustomerId;
    }

    /**
     * 名字的拼音首字母串，小写，用于排序
     */
    public String getPinyin() {
        // Recomputed on every call, so a sort comparator that calls it repeats the conversion for
        // each comparison. contact is passed straight to PinYinUtils.
        return PinYinUtils.getPinyin(contact).toLowerCase();
    }

    /**
     * 索引字母：拼音首字母大写，不是字母时为 "#"
     */
    public String getHeaderWord() {
        // For example, pinyin "zs" gives "Z", "8ab" gives "#", and an empty string gives "#".
        String pinyin = getPinyin();
        // Guards the empty case, where charAt(0) would throw StringIndexOutOfBoundsException.
        if (pinyin.length() > 0) {
            char c = pinyin.charAt(0);
            // Only ASCII a to z pass. getPinyin has already lowercased the text, so capital
            // letters arrive here lowercase, while digits, symbols and any other characters fall
            // through to "#".
            if (c >= 'a' && c <= 'z') {
                return String.valueOf(Character.toUpperCase(c));
            }
        }
        return "#";
    }
}
