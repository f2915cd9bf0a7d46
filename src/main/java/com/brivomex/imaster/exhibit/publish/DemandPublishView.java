/*
 * Callbacks for the loaded message types and for the outcome of a publish.
 */
package com.brivomex.imaster.exhibit.publish;

import com.brivomex.imaster.exhibit.model.response.DemandMessageTypeData;

import java.util.List;

public interface DemandPublishView {
    void onMessageTypesLoaded(List<DemandMessageTypeData> types);

    void onPublishSuccess();

    void onPublishFailed(String msg);
}
