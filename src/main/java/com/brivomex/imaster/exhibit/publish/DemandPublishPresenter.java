/*
 * Contract for loading demand message types and for two publish calls. publishVisitorDemand adds
 * an actor list and a from-template flag to the ten fields publishActorDemand takes. Filters are a
 * List in the first and an ArrayList in the second.
 */
package com.brivomex.imaster.exhibit.publish;

import com.brivomex.imaster.exhibit.model.request.PublishDemandV2Actor;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;

import java.util.ArrayList;
import java.util.List;

public interface DemandPublishPresenter {
    void loadMessageTypes();

    void publishVisitorDemand(String exhibitionId, String operateSubjectId, String businessType, String content,
                              String operateSubjectType, String title, List<PublishDemandV2Actor> actors,
                              String videoUrl, String imgUrl, String publishType,
                              List<FilterExhibitorData> filters, boolean fromTemplate);

    void publishActorDemand(String exhibitionId, String operateSubjectId, String businessType, String content,
                            String operateSubjectType, String title, ArrayList<FilterExhibitorData> filters,
                            String videoUrl, String imgUrl, String publishType);
}
