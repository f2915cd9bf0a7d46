// Stand-in for the Hyphenate IM SDK.
package com.hyphenate.chat;

/**
 * Stand-in for the Hyphenate IM SDK's client: its chat manager talks to the IM store of the
 * stand-in server (setting "exhibit.server").
 */
public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
