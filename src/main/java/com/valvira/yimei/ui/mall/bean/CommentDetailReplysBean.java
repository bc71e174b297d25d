/*
 * Holds one reply to a review: its author, text, raw creation time, two counts and a praise flag.
 * replyList nests replies of the same type, forming a tree. getCreateDateTime turns the raw time
 * into relative text through TimeUtils.
 */
package com.valvira.yimei.ui.mall.bean;

import com.valvira.yimei.utils.TimeUtils;

import java.util.List;

/**
 * 评价的回复（URL_REPLYS），replyList 为对这条回复的回复
 */
public class CommentDetailReplysBean {
    // 回复id
    private int oerId;
    /**
     * Id of the review this reply belongs to, separate from oerId, the reply's own id.
     */
    private int orderEvaluateId;
    private int customerId;
    private String customerNickName;
    private String imageUrl;
    private String evaluateContent;
    // yyyy-MM-dd HH:mm:ss
    private String createDate;
    /**
     * A count kept beside praiseCount; nothing here ties it to the size of replyList, so the two
     * can differ.
     */
    private int recordCount;
    /**
     * Praise total; setIsPraise does not change it, so toggling praise means updating both fields.
     */
    private int praiseCount;
    // >0 已点赞
    private int isPraise;
    /**
     * Nested replies of the same type. Any level may be null, so walking the tree needs a null
     * check at every depth.
     */
    private List<CommentDetailReplysBean> replyList;

    public int getOerId() {
        return oerId;
    }

    public void setOerId(int oerId) {
        this.oerId = oerId;
    }

    public int getOrderEvaluateId() {
        return orderEvaluateId;
    }

    public void setOrderEvaluateId(int orderEvaluateId) {
        this.orderEvaluateId = orderEvaluateId;
    }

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

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public List<CommentDetailReplysBean> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<CommentDetailReplysBean> replyList) {
        this.replyList = replyList;
    }

    /**
     * 友好时间，如“3分钟前”
     */
    public String getCreateDateTime() {
        // Recomputed from createDate on every call, so the text stays current as time passes. The
        // cost is that every call parses the date again.
        return TimeUtils.getMallDetailTime(createDate);
    }
}
