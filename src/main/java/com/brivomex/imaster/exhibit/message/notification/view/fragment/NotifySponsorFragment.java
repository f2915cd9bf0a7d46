/*
 * Creates the list with its type argument through withType and keeps the default notice-list
 * command.
 */
package com.brivomex.imaster.exhibit.message.notification.view.fragment;

public class NotifySponsorFragment extends NoticeListFragment {
    public static NotifySponsorFragment getInstance(String type) {
        return withType(new NotifySponsorFragment(), type);
    }
}
