/*
 * Holds, as one Serializable object, the state of a publish screen: chosen receivers as separate
 * name and id lists, selected filters, the text, picked images, videos and files, and the uploaded
 * URL. The fields are public and mutable, so the screen and its caller read and write them
 * directly.
 */
package com.brivomex.imaster.exhibit.demand.model;

import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What the publish screen is opened with and hands back: receivers, text and media.
 */
public class DemandModel implements Serializable {
    public List<String> actorNames = new ArrayList<>();
    public List<String> actorIds = new ArrayList<>();
    public List<FilterExhibitorData> selectedFilters = new ArrayList<>();
    public String content;
    public String receiverId;
    public String receiverName;
    public StringBuilder contentBuilder;
    public List<ImageItem> selectedImages = new ArrayList<>();
    public List<String> selectedVideos = new ArrayList<>();
    public List<File> imageFiles = new ArrayList<>();
    public String videoPath;
    public String uploadedUrl;
    /**
     * Starts at -1 until a media type is set.
     */
    public int selectedMediaType = -1;
}
