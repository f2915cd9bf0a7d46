package com.brivomex.imaster.exhibit.model.response;

/**
 * The app's current version on the server and where its APK is.
 */
public class AppVersionData {
    /**
     * versionName has no getter; only the code and the download URL are read.
     */
    private int versionCode;
    private String versionName;
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
