package com.brivomex.imaster.baselib.utils;

public class FileUtils {

    /**
     * The part of the name after the last dot, "" when there is none.
     */
    public static String getFileExtension(String path) {
        int dot = path == null ? -1 : path.lastIndexOf('.');
        // A dot in a folder name counts as none: "a.b/c" gives "".
        return dot < 0 || dot < path.lastIndexOf('/') ? "" : path.substring(dot + 1);
    }
}
