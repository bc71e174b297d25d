// Stand-in for the Hyphenate IM SDK: keeps messages in this process (no native libraries, no server).
package com.hyphenate.exceptions;

/**
 * Thrown when a message attribute is missing or has another type.
 */
public class HyphenateException extends Exception {

    public HyphenateException(String message) {
        super(message);
    }
}
