package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.UserHelper;
import com.google.gson.annotations.Expose;

import java.util.Map;

/**
 * Base of the app's requests: each carries the exhibition of the signed-in user.
 */
public abstract class ExhIdRequest implements IGetHttpApi {
    /**
     * Read from UserHelper at construction, so a request built before an exhibition change keeps
     * the old id.
     */
    @Expose
    public String exhibitionId = UserHelper.getInstance().getExhibitionId();

    @Override
    public Map<String, String> getParams() {
        return null;
    }
}
