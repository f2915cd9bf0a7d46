package com.brivomex.imaster.exhibit.config.model;

/**
 * Posted on the EventBus when a detail screen's collect state changes: the entry type, the new
 * state and the item's id.
 */
public class CollectEvent {
    /**
     * Final fields: every subscriber sees the values the poster set.
     */
    public final String type;
    public final boolean collected;
    public final String id;

    public CollectEvent(String type, boolean collected, String id) {
        this.type = type;
        this.collected = collected;
        this.id = id;
    }
}
