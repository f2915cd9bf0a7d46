/*
 * Posts the collection id, subject id, type and collect flag, with the exhibition id, to one
 * exhibit-collection address; the same class serves both adding and removing.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * Collects a product or an exhibitor ("product" / "exhibitor"), or removes the collection.
 */
public class ChangeCollectionRequest extends ExhIdRequest {
    @Expose
    public String collectionId;
    @Expose
    public String subjectId;
    @Expose
    public String type;
    /**
     * True collects and false removes; the flag is sent as is and the address stays the same.
     */
    @Expose
    public boolean collect;

    public ChangeCollectionRequest(String collectionId, String subjectId, String type, boolean collect) {
        this.collectionId = collectionId;
        this.subjectId = subjectId;
        this.type = type;
        this.collect = collect;
    }

    @Override
    public String getCmd() {
        return API.ADD_COLLECTION_EXHIBIT;
    }
}
