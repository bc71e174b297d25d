// Stand-in for the Hyphenate IM SDK: keeps messages in this process (no native libraries, no server).
package com.hyphenate.chat;

/**
 * Options for EMClient.init. The in-process client has nothing to configure.
 */
public class EMOptions {
}
