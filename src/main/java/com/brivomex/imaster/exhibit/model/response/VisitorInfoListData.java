package com.brivomex.imaster.exhibit.model.response;

/**
 * One configured form field: its keyword (the data key), label, hint (also the tip when a
 * required field is empty), whether it is required and whether it may be edited.
 */
public class VisitorInfoListData {
    /**
     * Public fields filled by Gson; required and editable default to false.
     */
    public String keyword;
    public String name;
    public String hint;
    public boolean required;
    public boolean editable;
}
