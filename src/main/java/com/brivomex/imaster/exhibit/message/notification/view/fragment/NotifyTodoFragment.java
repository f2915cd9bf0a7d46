package com.brivomex.imaster.exhibit.message.notification.view.fragment;

import com.brivomex.imaster.exhibit.data.API;

/**
 * The to-do list: invites still waiting for an answer.
 */
public class NotifyTodoFragment extends NoticeListFragment {
    /**
     * Paging, rows and delete are the same as the other lists; only the endpoint differs.
     */
    @Override
    protected String getCmd() {
        return API.NOTICE_TODO_LIST;
    }
}
