/*
 * A plain holder, not itself a request, whose two fields are set through setters and written by an
 * exposed-only Gson.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.google.gson.annotations.Expose;

/**
 * An exhibitor a visitor's demand goes to.
 */
public class PublishDemandV2Actor {
    @Expose
    private String id;
    @Expose
    private String atrName;

    public void setId(String id) {
        this.id = id;
    }

    public void setAtrName(String atrName) {
        this.atrName = atrName;
    }
}
