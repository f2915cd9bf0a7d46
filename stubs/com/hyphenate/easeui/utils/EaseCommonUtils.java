// Stand-in for the Hyphenate IM SDK.
package com.hyphenate.easeui.utils;

import com.hyphenate.chat.EMConversation;

/**
 * Stand-in for EaseUI's helper: chat type 1 is a one-to-one chat, 2 a group, else a chat room.
 */
public class EaseCommonUtils {

    public static EMConversation.EMConversationType getConversationType(int chatType) {
        if (chatType == 1) {
            return EMConversation.EMConversationType.Chat;
        } else if (chatType == 2) {
            return EMConversation.EMConversationType.GroupChat;
        }
        return EMConversation.EMConversationType.ChatRoom;
    }
}
