// Stand-in for the Hyphenate IM SDK: keeps messages in this process (no native libraries, no server).
package com.hyphenate;

/**
 * Told when the in-process IM client logs in (connected) or loses its connection.
 */
public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int error);
}
