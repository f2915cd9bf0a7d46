package com.brivomex.imaster.exhibit.data;

import com.brivomex.imaster.baselib.utils.JsonUtils;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.model.response.CustomerServiceResponse;
import com.brivomex.imaster.exhibit.model.response.SourceObtainManualResponse;
import com.brivomex.imaster.exhibit.utils.AppConfig;

import java.io.File;

/**
 * Data the app keeps for later screens.
 */
public class LocalHelper {

    /**
     * The customer-service account last given by the server, or null.
     */
    public static CustomerServiceResponse getCustomerServiceData() {
        String json = SharePreferHelper.getCustomerService();
        // An empty stored string means no account was ever stored.
        return json.isEmpty() ? null : JsonUtils.fromJson(json, CustomerServiceResponse.class);
    }

    public static void putCustomerServiceData(CustomerServiceResponse data) {
        SharePreferHelper.putCustomerService(JsonUtils.toJson(data));
    }

    public static void putManualAppendUrlData(SourceObtainManualResponse data) {
        // Kept in memory only, so it is lost when the process ends.
        AppConfig.manualSourceResponse = data;
    }

    /**
     * The folder compressed videos for posts are written to.
     */
    public static String getPostVideoPath() {
        // Under the cache folder, so the system may delete it; the folder itself is not created
        // here.
        return new File(App.getAppContext().getCacheDir(), "post_video").getAbsolutePath();
    }
}
