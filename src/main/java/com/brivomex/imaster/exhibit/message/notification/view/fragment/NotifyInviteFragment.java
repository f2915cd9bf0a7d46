/*
 * Creates the list with its type argument through withType and keeps the default notice-list
 * command.
 */
package com.brivomex.imaster.exhibit.message.notification.view.fragment;

public class NotifyInviteFragment extends NoticeListFragment {
    public static NotifyInviteFragment getInstance(String type) {
        return withType(new NotifyInviteFragment(), type);
    }
}
