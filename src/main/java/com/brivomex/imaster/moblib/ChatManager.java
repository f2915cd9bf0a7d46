package com.brivomex.imaster.moblib;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

/**
 * The app's IM contacts: subscribing to an account opens its local conversation.
 */
public class ChatManager {
    private static final ChatManager INSTANCE = new ChatManager();

    public static ChatManager getInstance() {
        return INSTANCE;
    }

    public void subscribe(String[] accounts) {
        for (String account : accounts) {
            // The true flag creates the local conversation if it is missing, so each account ends
            // up with exactly one. Nothing is sent.
            EMClient.getInstance().chatManager().getConversation(account, EMConversation.EMConversationType.Chat, true);
        }
    }
}
