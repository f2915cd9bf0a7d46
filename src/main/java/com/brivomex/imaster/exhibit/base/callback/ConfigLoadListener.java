/*
 * Outcome of ConfigHolder.loadSwitchData: onLoaded on success, onFailed on either failure path.
 */
package com.brivomex.imaster.exhibit.base.callback;

public interface ConfigLoadListener {
    void onLoaded();

    void onFailed();
}
