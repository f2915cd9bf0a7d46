package com.brivomex.imaster.exhibit.widget.nestedscroll;

/**
 * A screen that tells whether its app bar is expanded or collapsed.
 */
public interface AppBarLayoutObserved {
    /**
     * The app bar's current state, as reported by the screen.
     */
    int getAppBarLayoutStatus();
}
