/*
 * Declares one call that asks for the home notice to be loaded.
 */
package com.brivomex.imaster.exhibit.home;

public interface HomeNoticePresenter {
    void loadNotice();
}
