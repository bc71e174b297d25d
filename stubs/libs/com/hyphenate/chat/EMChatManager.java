// Stand-in for the Hyphenate IM SDK: keeps messages in this process (no native libraries, no server).
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps every user's conversations in memory. A sent message is stored in the sender's
 * conversation with the receiver and in the receiver's conversation with the sender; when the
 * receiver is the logged-in user, the registered listeners get it on the main thread.
 */
public class EMChatManager {

    /** owner -> peer -> conversation */
    private final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final EMClient client;

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public void sendMessage(EMMessage message) {
        String from = message.getFrom();
        String to = message.getTo();
        if (from == null || to == null) {
            // Nobody logged in, or no receiver: the message goes nowhere.
            return;
        }
        conversationOf(from, to).appendMessage(message);
        if (!from.equals(to)) {
            conversationOf(to, from).appendMessage(message);
        }
        if (to.equals(client.getCurrentUser())) {
            final List<EMMessage> received = Collections.singletonList(message);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    for (EMMessageListener listener : messageListeners) {
                        listener.onMessageReceived(received);
                    }
                }
            });
        }
    }

    /**
     * Conversations stay in memory; there is nothing to load.
     */
    public void loadAllConversations() {
    }

    /**
     * The logged-in user's conversation with {@code username}, or null when they have exchanged
     * no message.
     */
    public synchronized EMConversation getConversation(String username) {
        String owner = client.getCurrentUser();
        if (owner == null || !conversations.containsKey(owner)) {
            return null;
        }
        return conversations.get(owner).get(username);
    }

    private synchronized EMConversation conversationOf(String owner, String peer) {
        Map<String, EMConversation> byPeer = conversations.get(owner);
        if (byPeer == null) {
            byPeer = new HashMap<>();
            conversations.put(owner, byPeer);
        }
        EMConversation conversation = byPeer.get(peer);
        if (conversation == null) {
            conversation = new EMConversation();
            byPeer.put(peer, conversation);
        }
        return conversation;
    }
}
