// Stand-in for the Hyphenate IM SDK: keeps messages in this process (no native libraries, no server).
package com.hyphenate;

/**
 * Error codes that the connection listener hears.
 */
public class EMError {

    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;

    public static final int USER_REMOVED = 207;

    public static final int USER_KICKED_BY_OTHER_DEVICE = 217;
}
