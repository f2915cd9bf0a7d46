package com.brivomex.imaster.exhibit.model.response;

/**
 * A row of one of the mine screens' lists: its name and one line of detail.
 */
public class MineListItem {
    /**
     * Public fields with no constructor; set them directly.
     */
    public String name;
    public String detail;
}
