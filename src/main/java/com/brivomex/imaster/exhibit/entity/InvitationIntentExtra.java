package com.brivomex.imaster.exhibit.entity;

import java.io.Serializable;

/**
 * Whom the invite editor invites: the invitee's id and name. The last three arguments are given
 * empty by every caller and read by nothing.
 */
public class InvitationIntentExtra implements Serializable {
    private final String id;
    private final String name;

    /**
     * Only id and name are stored; the three trailing arguments are dropped, so nothing passed in
     * them reaches the invite editor.
     */
    public InvitationIntentExtra(String id, String name, String unused1, String unused2, String unused3) {
        this.id = id;
        this.name = name;
    }

    public String getId() { return id; }

    public String getName() { return name; }
}
