// Stand-in for the EaseUI chat kit (Hyphenate): a plain chat screen built in code, messages kept in this process.
package com.hyphenate.easeui.widget.chatrow;

/**
 * Supplies custom chat rows. The stand-in chat screen has one row form, so it asks for none.
 */
public interface EaseCustomChatRowProvider {
}
