// Stand-in for the EaseUI chat kit (Hyphenate): a plain chat screen built in code, messages kept in this process.
package com.hyphenate.easeui.utils;

import android.text.TextUtils;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

/**
 * Looks a user up in the logged-in user's conversation with them: the newest message that names
 * their nickname ("fromNickName" when they sent it, "toNickName" when they received it).
 */
public class EaseUserUtils {

    /**
     * The user with a nickname, or null when no message names one.
     */
    public static EaseUser getUserInfo(String username) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(username);
        if (conversation == null) {
            return null;
        }
        List<EMMessage> messages = conversation.getAllMessages();
        for (int i = messages.size() - 1; i >= 0; i--) {
            EMMessage message = messages.get(i);
            String nickname = "";
            if (username.equals(message.getFrom())) {
                nickname = message.getStringAttribute("fromNickName", "");
            } else if (username.equals(message.getTo())) {
                nickname = message.getStringAttribute("toNickName", "");
            }
            if (!TextUtils.isEmpty(nickname)) {
                EaseUser user = new EaseUser(username);
                user.setNickname(nickname);
                return user;
            }
        }
        return null;
    }
}
