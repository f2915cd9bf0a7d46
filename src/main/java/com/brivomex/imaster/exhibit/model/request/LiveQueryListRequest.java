/*
 * Posts one page of the live list query; every int field is always sent, as 0 when the caller
 * leaves it unset.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

import java.util.Set;

public class LiveQueryListRequest extends ExhIdRequest {
    @Expose
    public int pageNum;
    @Expose
    public int pageRows;
    @Expose
    public int liveParty;
    @Expose
    public int sponsorRecommendation;
    @Expose
    public int orderDesc;
    /**
     * Written as a JSON array; when null, Gson leaves the key out.
     */
    @Expose
    public Set<Integer> activityType;
    @Expose
    public int liveType;

    @Override
    public String getCmd() {
        return API.GET_LIVE_QUERY_LIST;
    }
}
