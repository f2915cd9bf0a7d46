package com.brivomex.imaster.exhibit.model.response;

/**
 * One configured detail row of a product or an exhibitor: its label and its value.
 */
public class ExhibitorDetailInfo {
    /**
     * The row's label; value is the text shown beside it.
     */
    private String name;
    private String value;

    public String getName() { return name; }

    public String getValue() { return value; }
}
