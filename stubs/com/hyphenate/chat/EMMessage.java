package com.hyphenate.chat;

/**
 * Stand-in for a Hyphenate message: who sent it, to whom, and its body.
 */
public class EMMessage {
    private final String from;
    private final String to;
    private final EMMessageBody body;

    EMMessage(String from, String to, EMMessageBody body) {
        this.from = from;
        this.to = to;
        this.body = body;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public EMMessageBody getBody() {
        return body;
    }
}
