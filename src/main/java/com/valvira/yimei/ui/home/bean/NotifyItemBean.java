/*
 * One notification entry holding its text, send time, link type and content URL as raw strings;
 * nothing here parses or checks them.
 */
package com.valvira.yimei.ui.home.bean;

/**
 * 消息通知（URL_MSGS）
 */
public class NotifyItemBean {
    private String content;
    // yyyy-MM-dd HH:mm:ss
    private String sendTime;
    // goodId / orderList / proxyOrderList / flower
    private String linkType;
    /**
     * Stored as received; nothing here checks that it is a well-formed URL or ties it to linkType.
     */
    private String contentUrl;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }
}
