/*
 * Holds four boolean switches read through getters; each is read on its own, and a switch that is
 * never set reads false.
 */
package com.brivomex.imaster.exhibit.model.response;

/**
 * The exhibition's switches for the visitor sign-up steps.
 */
public class SwitchData {
    private boolean face;
    private boolean ticket;
    private boolean businessCard;
    private boolean visitorDelay;

    public boolean isFace() {
        return face;
    }

    public boolean isTicket() {
        return ticket;
    }

    public boolean isBusinessCard() {
        return businessCard;
    }

    public boolean isVisitorDelay() {
        return visitorDelay;
    }
}
