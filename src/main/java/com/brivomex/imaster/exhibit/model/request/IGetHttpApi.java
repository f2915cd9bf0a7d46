package com.brivomex.imaster.exhibit.model.request;

import java.util.Map;

/**
 * A request the app posts: the address it goes to, and its data (the @Expose fields, or params).
 */
public interface IGetHttpApi {
    String getCmd();

    Map<String, String> getParams();
}
