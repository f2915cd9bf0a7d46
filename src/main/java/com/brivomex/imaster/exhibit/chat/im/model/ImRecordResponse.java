package com.brivomex.imaster.exhibit.chat.im.model;

import java.util.List;

/**
 * The user's letters: one item for each chat partner.
 */
public class ImRecordResponse {
    /**
     * Null when the answer carries no list.
     */
    private List<ImRecordItem> list;

    public List<ImRecordItem> getList() {
        return list;
    }

    public static class ImRecordItem {
        private String imUserName;

        public String getImUserName() {
            return imUserName;
        }
    }
}
