// Stand-in for the Hyphenate IM SDK.
package com.hyphenate.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.exceptions.HyphenateException;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Hyphenate chat manager: local conversations, and the server history read from
 * the stand-in server's IM store (GET im/messages).
 */
public class EMChatManager {
    private final Map<String, EMConversation> conversations = new HashMap<>();

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id, type);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    /**
     * Reads up to pageSize messages of the conversation from the IM store, after the cursor, into
     * the local conversation.
     */
    public EMCursorResult<EMMessage> fetchHistoryMessages(String conversationId, EMConversation.EMConversationType type,
                                                          int pageSize, String startMsgId) throws HyphenateException {
        List<EMMessage> result = new ArrayList<>();
        String next = "";
        try {
            String server = System.getProperty("exhibit.server", "");
            URL url = new URL(server + "im/messages?conversationId=" + URLEncoder.encode(conversationId, "UTF-8")
                    + "&pageSize=" + pageSize + "&cursor=" + URLEncoder.encode(startMsgId == null ? "" : startMsgId, "UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            if (connection.getResponseCode() != 200) {
                throw new HyphenateException("IM store answered " + connection.getResponseCode());
            }
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                JsonObject page = JsonParser.parseReader(reader).getAsJsonObject();
                next = page.get("cursor").getAsString();
                JsonArray messages = page.getAsJsonArray("messages");
                for (JsonElement element : messages) {
                    JsonObject m = element.getAsJsonObject();
                    EMMessageBody body = "file".equals(m.get("type").getAsString())
                            ? new EMNormalFileMessageBody(m.get("fileName").getAsString())
                            : new EMTextMessageBody(m.get("text").getAsString());
                    result.add(new EMMessage(m.get("from").getAsString(), m.get("to").getAsString(), body));
                }
            }
        } catch (HyphenateException e) {
            throw e;
        } catch (Exception e) {
            throw new HyphenateException(String.valueOf(e.getMessage()));
        }
        EMConversation conversation = getConversation(conversationId, type, true);
        synchronized (this) {
            conversation.messages.addAll(result);
        }
        return new EMCursorResult<>(result, next);
    }

    /**
     * Posts a text message to the IM store (POST im/send) and keeps it in the local conversation;
     * the message's status tells whether the store took it.
     */
    public void sendMessage(EMMessage message) {
        // Unlike the Hyphenate SDK's sendMessage, which returns at once and reports the outcome
        // later through the message's status callback, this stub blocks the calling thread on the
        // HTTP post and sets the status before returning. It also handles only text bodies.
        JsonObject row = new JsonObject();
        row.addProperty("from", message.getFrom());
        row.addProperty("to", message.getTo());
        row.addProperty("type", "txt");
        row.addProperty("text", ((EMTextMessageBody) message.getBody()).getMessage());
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("exhibit.server", "") + "im/send").openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(row.toString().getBytes(StandardCharsets.UTF_8));
            }
            message.status = connection.getResponseCode() == 200 ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL;
        } catch (Exception e) {
            message.status = EMMessage.Status.FAIL;
        }
        if (message.status == EMMessage.Status.SUCCESS) {
            EMConversation conversation = getConversation(message.getTo(), EMConversation.EMConversationType.Chat, true);
            synchronized (this) {
                conversation.messages.add(message);
            }
        }
    }
}
