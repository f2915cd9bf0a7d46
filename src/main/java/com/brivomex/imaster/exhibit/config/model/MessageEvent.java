package com.brivomex.imaster.exhibit.config.model;

/**
 * An EventBus message: where it comes from, a code and a text.
 */
public class MessageEvent {
    private final int mFrom;
    private final int mCode;
    private final String mMessage;

    public MessageEvent(int from, int code, String message) {
        mFrom = from;
        mCode = code;
        mMessage = message;
    }

    /**
     * Subscribers tell senders apart by this value.
     */
    public int getmFrom() {
        return mFrom;
    }

    @Override
    public String toString() {
        return "MessageEvent{from=" + mFrom + ", code=" + mCode + ", message=" + mMessage + "}";
    }
}
