// Stand-in for the Hyphenate IM SDK.
package com.hyphenate.chat;

/**
 * Stand-in for a Hyphenate text body.
 */
public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
