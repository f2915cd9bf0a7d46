/*
 * Holds process-wide static settings and session state: an app key, the current token, user and
 * exhibition ids, login and visitor-flow flags, edition flags fixed at build time, and two nested
 * holders for a time window and stream addresses.
 */
package com.brivomex.imaster.exhibit.utils;

import com.brivomex.imaster.exhibit.model.response.SourceObtainManualResponse;

public class AppConfig {
    public static final String appKey = "YOUR_APP_KEY";
    /**
     * Starts empty; LoginRouter.syncUserInfo saves whatever this holds through
     * SharePreferHelper.putToken.
     */
    public static String token = "";
    public static String userId = ""; // 用户id
    public static String exhibitionId = ""; // 展会id

    public static SourceObtainManualResponse manualSourceResponse = null;

    //用户角色：推荐
    public static final String recommendBuyerLabel = "推荐买家";
    //用户角色：意向买家
    public static final String intentBuyerLabel = "意向买家";


    /**
     * While false, LoginRouter.checkVisitorAccess sends a visitor to FaceVerifyActivity when the
     * switch data asks for face checks.
     */
    public static Boolean isLoggedIn = false; //用来标示是否已认证登录
    /**
     * LoginRouter sets this back to false when it opens the main screen.
     */
    public static Boolean isVisitorFlow = false;

    // The edition of this build: the fabric show's visitor app
    public static final Boolean isPartnerEdition = false;
    public static final Boolean isRetailEdition = false;
    public static final Boolean isFabricEdition = true;
    /**
     * PosterUploadUtils reads this flag to pick its fallback poster image.
     */
    public static final Boolean isActorEdition = false;


    public static class ConfigTimes {
        public static Boolean enabled = true;
        public static Long startTime = null;
        public static Long endTime = null;
    }

    public static class ConfigStrings {
        public static String pushUrl = "";
        public static String pullUrl = "";
        public static String anchorId = "";
    }
}
