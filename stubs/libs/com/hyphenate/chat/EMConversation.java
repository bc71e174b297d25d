// Stand-in for the Hyphenate IM SDK: keeps messages in this process (no native libraries, no server).
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages one user has exchanged with one peer, oldest first.
 */
public class EMConversation {

    private final List<EMMessage> messages = new ArrayList<>();

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    synchronized void appendMessage(EMMessage message) {
        messages.add(message);
    }
}
