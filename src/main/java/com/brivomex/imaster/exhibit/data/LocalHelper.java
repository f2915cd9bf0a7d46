package com.brivomex.imaster.exhibit.data;

import com.brivomex.imaster.exhibit.model.response.SourceObtainManualResponse;
import com.brivomex.imaster.exhibit.utils.AppConfig;

/**
 * Data the app keeps for later screens.
 */
public class LocalHelper {

    public static void putManualAppendUrlData(SourceObtainManualResponse data) {
        AppConfig.manualSourceResponse = data;
    }
}
