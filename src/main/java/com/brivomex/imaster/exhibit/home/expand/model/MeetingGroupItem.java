/*
 * Holds one expandable group: its data, its children list and a Group object with the open flag.
 */
package com.brivomex.imaster.exhibit.home.expand.model;

import java.util.List;

/**
 * One group of an expandable list: its data, its children and whether it is open.
 */
public class MeetingGroupItem {
    private final Object mGroupData;
    private final List<?> mChildren;
    /**
     * One Group per item. getGroup hands out this object itself, so reverse on it changes this
     * item's state.
     */
    private final Group mGroup = new Group();

    public MeetingGroupItem(Object groupData, List<?> children, boolean expanded) {
        mGroupData = groupData;
        mChildren = children;
        mGroup.mExpanded = expanded;
    }

    public Object getGroupData() {
        return mGroupData;
    }

    public Group getGroup() {
        return mGroup;
    }

    /**
     * A null children list counts as no children.
     */
    public int getChildCount() {
        return mChildren == null ? 0 : mChildren.size();
    }

    public Object getChildData(int childPosition) {
        return mChildren.get(childPosition);
    }

    public static class Group {
        private boolean mExpanded;

        public boolean isExpanded() {
            return mExpanded;
        }

        /**
         * Toggles between open and closed. Callers must rebuild any rows that depend on this flag.
         */
        public void reverse() {
            mExpanded = !mExpanded;
        }
    }
}
