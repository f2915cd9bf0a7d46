// Stand-in for the Hyphenate IM SDK.
package com.hyphenate.chat;

/**
 * Stand-in for a Hyphenate file body.
 */
public class EMNormalFileMessageBody extends EMMessageBody {
    private final String fileName;

    public EMNormalFileMessageBody(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }
}
