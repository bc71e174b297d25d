// Stand-in for the Hyphenate IM SDK: keeps messages in this process (no native libraries, no server).
package com.hyphenate;

/**
 * Result of an IM call such as login.
 */
public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    default void onProgress(int progress, String status) {
    }
}
