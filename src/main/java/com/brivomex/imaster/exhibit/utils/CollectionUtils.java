/*
 * Null-tolerant emptiness checks: a null collection counts as empty, so check(null) returns false.
 */
package com.brivomex.imaster.exhibit.utils;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isEmpty(Collection coll) {
        return (coll == null || coll.isEmpty());
    }

    /**
     * True when the collection has items.
     */
    public static boolean check(Collection coll) {
        return !isEmpty(coll);
    }
}
