/*
 * Receives a new unread count for one module, whose name is one of the four constants declared
 * here.
 */
package com.valvira.yimei.ui.base;

public interface UnReadMsgCountCallback {
	/**
	 * 模块：会话
	 */
    String MODEL_CONVERSATION = "CONVERSATION";
    /**
     * 模块：消息
     */
    String MODEL_NOTIFY = "NOTIFY";
    /**
     * 模块：IM
     */
    String MODEL_IM = "IM";

    /**
     * 模块：我的粉丝
     */
    String MODEL_FAN = "FAN";

    void onMsgCountChanged(String model, int count);
}
