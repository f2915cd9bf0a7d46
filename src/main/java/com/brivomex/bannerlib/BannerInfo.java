package com.brivomex.bannerlib;

/**
 * One banner page: an image, or a video's preview image.
 */
public class BannerInfo {
    private final String imageUrl;

    public BannerInfo(String imageUrl) {
        // Null is kept as it is, and toString then returns null.
        this.imageUrl = imageUrl;
    }

    /** The banner shows each page by this text: its image's URL. */
    @Override
    public String toString() {
        return imageUrl;
    }
}
