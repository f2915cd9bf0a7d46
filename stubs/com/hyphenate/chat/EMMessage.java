// Stand-in for the Hyphenate IM SDK.
package com.hyphenate.chat;

/**
 * Stand-in for a Hyphenate message: who sent it, to whom, its body and, once sent, its status.
 */
public class EMMessage {
    public enum Status {SUCCESS, FAIL, INPROGRESS, CREATE}

    private String from;
    private final String to;
    private final EMMessageBody body;
    Status status = Status.CREATE;

    EMMessage(String from, String to, EMMessageBody body) {
        this.from = from;
        this.to = to;
        this.body = body;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        // From stays empty here; the SDK fills in the logged-in user.
        return new EMMessage("", username, new EMTextMessageBody(content));
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public Status status() {
        return status;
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
