package com.brivomex.imaster.exhibit.model.response;

/**
 * A type of live activity, a filter of the live lists.
 */
public class LiveActivityTypeResponse {
    /**
     * The type id is an int; name is the label shown in the filter.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
