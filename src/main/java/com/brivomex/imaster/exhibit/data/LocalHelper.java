package com.brivomex.imaster.exhibit.data;

import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.model.response.SourceObtainManualResponse;
import com.brivomex.imaster.exhibit.utils.AppConfig;

import java.io.File;

/**
 * Data the app keeps for later screens.
 */
public class LocalHelper {

    public static void putManualAppendUrlData(SourceObtainManualResponse data) {
        AppConfig.manualSourceResponse = data;
    }

    /**
     * The folder compressed videos for posts are written to.
     */
    public static String getPostVideoPath() {
        return new File(App.getAppContext().getCacheDir(), "post_video").getAbsolutePath();
    }
}
