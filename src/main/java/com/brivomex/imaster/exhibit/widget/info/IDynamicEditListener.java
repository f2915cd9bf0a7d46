package com.brivomex.imaster.exhibit.widget.info;

/**
 * A form view built from a configured field: what it holds and how it is checked.
 */
public interface IDynamicEditListener {
    String getContent();

    String getContentId();

    String getkeyWord();

    /**
     * Whether the field must be filled; getErrorTips supplies its message.
     */
    boolean isRequire();

    String getErrorTips();
}
