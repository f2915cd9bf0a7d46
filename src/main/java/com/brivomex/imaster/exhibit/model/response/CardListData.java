/*
 * Gson fills the private fields from the response; with getters only, the values are read-only to
 * the app.
 */
package com.brivomex.imaster.exhibit.model.response;

/**
 * One card (voucher) of a card list, or one transfer record of it.
 */
public class CardListData {
    private String cardEffectiveDate;
    private int giveSource;
    private String sourceUser;
    /**
     * Int fields are 0 when the answer omits them, while string fields are null.
     */
    private int cardState;
    private int itemtype;
    private String shareDate;
    private String tag;
    private String name;
    private String cardId;
    private String exhibitorId;

    public String getCardEffectiveDate() { return cardEffectiveDate; }

    public int getGiveSource() { return giveSource; }

    public String getSourceUser() { return sourceUser; }

    public int getCardState() { return cardState; }

    public int getItemtype() { return itemtype; }

    public String getShareDate() { return shareDate; }

    public String getTag() { return tag; }

    public String getName() { return name; }

    public String getCardId() { return cardId; }

    public String getExhibitorId() { return exhibitorId; }
}
