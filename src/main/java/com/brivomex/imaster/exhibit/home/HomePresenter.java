/*
 * Declares the home tab's loads: config (optionally a refresh), meetings, exhibition, one
 * account's live state and the pavilion map, plus the guide check and cancelling everything.
 */
package com.brivomex.imaster.exhibit.home;

import android.content.Context;

import com.brivomex.imaster.baselib.base.BasePresenter;

public interface HomePresenter extends BasePresenter {
    void loadHomeConfig(boolean refresh);

    void loadMeetingList();

    void loadExhibition();

    void loadLiveState(String userAccountId);

    void loadPavilionMap();

    void checkGuide(Context context);

    void cancelAll();
}
