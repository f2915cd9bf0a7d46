/*
 * add and cancel build the two forms; getCmd picks the address by whether collectionId is set, so
 * the choice follows the fields rather than a stored command.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * Collects a subject ("ACTOR": an exhibitor) or, given the collection's id, removes it again.
 */
public class CollectionRequest extends ExhIdRequest {
    @Expose
    public String type;
    @Expose
    public String subjectId;
    @Expose
    public String collectionId;

    public static CollectionRequest add(String type, String subjectId) {
        CollectionRequest request = new CollectionRequest();
        request.type = type;
        request.subjectId = subjectId;
        return request;
    }

    /**
     * Only collectionId is filled; type and subjectId stay null, and Gson leaves null fields out
     * by default.
     */
    public static CollectionRequest cancel(String collectionId) {
        CollectionRequest request = new CollectionRequest();
        request.collectionId = collectionId;
        return request;
    }

    @Override
    public String getCmd() {
        // Example: add("ACTOR", "7") leaves collectionId null and goes to EXHIBITOR_COLLECTION;
        // cancel("3") goes to EXHIBITOR_CANCLE_COLLECTION.
        return collectionId == null ? API.EXHIBITOR_COLLECTION : API.EXHIBITOR_CANCLE_COLLECTION;
    }
}
