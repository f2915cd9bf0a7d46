package com.brivomex.imaster.exhibit.message.exhibitors.model;

import android.graphics.Rect;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures the viewer shows and the one it opens at. The pictures' places on screen (for an
 * opening animation) are not kept: the viewer opens without one.
 */
public class PhotoInfo implements Serializable {
    private ArrayList<String> urls;
    private int position;

    public static PhotoInfo create(List<String> urls, List<Rect> rects, int position) {
        PhotoInfo info = new PhotoInfo();
        // The urls are copied into an ArrayList, so the caller's later changes do not reach it and
        // the field stays serializable. The position is not checked against the list's size.
        info.urls = new ArrayList<>(urls);
        info.position = position;
        return info;
    }

    public List<String> getUrls() { return urls; }

    public int getPosition() { return position; }
}
