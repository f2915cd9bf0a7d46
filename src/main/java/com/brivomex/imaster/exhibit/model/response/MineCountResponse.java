/*
 * Holds three int counts read through getters; a count that is never set reads 0, the Java
 * default.
 */
package com.brivomex.imaster.exhibit.model.response;

/**
 * The mine tab's counts: favourites, friends, footprints.
 */
public class MineCountResponse {
    private int collection;
    private int friend;
    private int trail;

    public int getCollection() {
        return collection;
    }

    public int getFriend() {
        return friend;
    }

    public int getTrail() {
        return trail;
    }
}
