package com.brivomex.bannerlib;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class BannerDataFactory {
    private static final BannerDataFactory INSTANCE = new BannerDataFactory();

    public static BannerDataFactory getInstance() {
        return INSTANCE;
    }

    /**
     * A video (shown by its preview image) first when there is one, then the images.
     */
    public List<BannerInfo> createBannerList(List<String> images, String previewImageUrl, String videoUrl) {
        List<BannerInfo> list = new ArrayList<>();
        // The video's page carries only its preview image. With no video URL, the list holds just
        // the images, in their given order.
        if (!TextUtils.isEmpty(videoUrl)) {
            list.add(new BannerInfo(previewImageUrl));
        }
        for (String image : images) {
            list.add(new BannerInfo(image));
        }
        return list;
    }
}
