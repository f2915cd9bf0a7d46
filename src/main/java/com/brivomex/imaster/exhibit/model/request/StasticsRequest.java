/*
 * Statistics event record sent under the statistics command; unlike the other requests here it
 * implements IGetHttpApi directly and does not extend ExhIdRequest. createRequest hands back an
 * empty instance whose fields all stay null until the caller fills them through setters, including
 * a nested PropBean for source, type, user and location. The code constants are plain strings for
 * callers to pass into those setters; the class never reads or checks them.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

import java.util.Map;

public class StasticsRequest implements IGetHttpApi{

    /**
     * Fixed nine-digit code strings in three prefixed groups; nothing in this class reads them, so
     * callers must pass them into the setters themselves.
     */
    public static final String TYPE_AUDIENCE = "000000001";
    public static final String TYPE_EXHIBITOR = "000000002";

    public static final String EVENT_INVITE = "001011000";
    public static final String EVENT_DETAIL = "001011001";
    public static final String EVENT_IM = "001011002";
    public static final String EVENT_COLLECTION = "001011003";
    public static final String EVENT_VIRTUAL_CALL = "001011004";
    public static final String EVENT_LOCATION = "001021002";

    public static final String SOURCE_HOME = "101011001";
    public static final String SOURCE_RECOMMEND = "101011002";

    @Expose
    private String appKey;
    @Expose
    private String type;
    @Expose
    private String event;
    /**
     * Kept as a String, so whatever time format the caller chooses is sent unchanged.
     */
    @Expose
    private String time;
    @Expose
    private String site;
    @Expose
    private String userId;
    @Expose
    private PropBean prop;

    public static StasticsRequest createRequest() {
        return new StasticsRequest();
    }

    public String getAppKey() {
        return appKey;
    }

    @Override
    public String getCmd() {
        return API.STATISTICS_URL;
    }

    public String getEvent() {
        return event;
    }

    public PropBean getProp() {
        return prop;
    }

    public String getSite() {
        return site;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setProp(PropBean prop) {
        this.prop = prop;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns null instead of a map, so this request supplies no key-value parameters of its own
     * through this method.
     */
    @Override
    public Map<String, String> getParams() {
        return null;
    }

    /**
     * Nested payload held in prop; its type and userId are separate from the outer fields of the
     * same names, so setting one never sets the other.
     */
    public static class PropBean {
        @Expose
        private String source;
        @Expose
        private String type;
        @Expose
        private String userId;
        @Expose
        private String location;

        public String getLocation() {
            return location;
        }

        public String getSource() {
            return source;
        }

        public String getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
