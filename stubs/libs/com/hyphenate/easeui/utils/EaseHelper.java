// Stand-in for the EaseUI chat kit (Hyphenate): a plain chat screen built in code, messages kept in this process.
package com.hyphenate.easeui.utils;

import com.hyphenate.chat.EMMessage;

/**
 * Tells the app's card messages apart by their "EXTRA_MY_MSG_TYPE" attribute, as the senders set
 * it (ChatActivity, MallDetailActivity, FlashSaleDetailActivity, MallOrderDetailsActivity,
 * CardTicketDetailActivity, VipTicketDetailActivity).
 */
public class EaseHelper {

    public static final String MSG_TYPE = "EXTRA_MY_MSG_TYPE";

    private static final EaseHelper INSTANCE = new EaseHelper();

    public static EaseHelper getInstance() {
        return INSTANCE;
    }

    /** 用户名片 */
    public boolean isUserCardMessage(EMMessage message) {
        return isType(message, "USER_CARD_MSG");
    }

    /** 商品卡片 */
    public boolean isGoodsMessage(EMMessage message) {
        return isType(message, "GOODS_CARD_MSG");
    }

    /** 商品提示（咨询） */
    public boolean isGoodsHintMessage(EMMessage message) {
        return isType(message, "GOODS_HINT_MSG");
    }

    /** 订单提示 */
    public boolean isOrderHintMessage(EMMessage message) {
        return isType(message, "ORDER_HINT_MSG");
    }

    /** 电子券提示 */
    public boolean isTicketHintMessage(EMMessage message) {
        return isType(message, "TICKET_HINT_MSG");
    }

    private boolean isType(EMMessage message, String type) {
        return message != null && type.equals(message.getStringAttribute(MSG_TYPE, ""));
    }
}
