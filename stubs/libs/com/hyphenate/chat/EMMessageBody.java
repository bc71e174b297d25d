// Stand-in for the Hyphenate IM SDK: keeps messages in this process (no native libraries, no server).
package com.hyphenate.chat;

/**
 * The content of a message.
 */
public abstract class EMMessageBody {
}
