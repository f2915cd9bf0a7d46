package com.brivomex.imaster.exhibit.filter.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * The filter labels chosen on the list screens, kept per list.
 */
public class LabelSelectorNew {
    private static final LabelSelectorNew INSTANCE = new LabelSelectorNew();
    private final Map<String, Object> selections = new HashMap<>();

    public static LabelSelectorNew getInstance() {
        return INSTANCE;
    }

    public void clearAll() {
        selections.clear();
    }
}
