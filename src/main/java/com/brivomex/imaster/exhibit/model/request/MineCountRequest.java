/*
 * Requests the mine counts; only the inherited exhibitionId is posted.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

public class MineCountRequest extends ExhIdRequest {
    @Override
    public String getCmd() {
        return API.MINE_COUNT;
    }
}
