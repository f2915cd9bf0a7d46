/*
 * Holds an id and a name; unlike most response types here, both fields have setters, so callers
 * can build or change an entry.
 */
package com.brivomex.imaster.exhibit.model.response;

/**
 * A country, province or city.
 */
public class LocationData {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
