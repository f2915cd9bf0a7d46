/*
 * Declares the two notice actions: load one notice by id and answer an invite.
 */
package com.brivomex.imaster.exhibit.module.notice;

public interface NoticePresenter {
    void loadNotice(String id);

    void verifyInvite(String businessId, boolean agree);
}
