// Stand-in for the Hyphenate IM SDK.
package com.hyphenate.exceptions;

/**
 * Stand-in for the Hyphenate IM SDK's error.
 */
public class HyphenateException extends Exception {
    public HyphenateException(String message) {
        super(message);
    }
}
