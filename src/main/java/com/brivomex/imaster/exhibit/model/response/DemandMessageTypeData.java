package com.brivomex.imaster.exhibit.model.response;

/**
 * A kind of message a demand can be published as.
 */
public class DemandMessageTypeData {
    /**
     * Null if the server omits it, as with name.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
