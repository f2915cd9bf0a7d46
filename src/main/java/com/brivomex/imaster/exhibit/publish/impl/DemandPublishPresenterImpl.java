/*
 * Builds and posts demand requests for the publish screen. Both publish methods share create,
 * which maps the common fields onto a PublishDemandV2Request and routes the image URL by publish
 * type. They also share publish, which posts the request and reports success or the failure
 * message. Loading message types reports only a non-null list; on failure the view hears nothing.
 */
package com.brivomex.imaster.exhibit.publish.impl;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.DemandMessageTypeRequest;
import com.brivomex.imaster.exhibit.model.request.PublishDemandV2Actor;
import com.brivomex.imaster.exhibit.model.request.PublishDemandV2Request;
import com.brivomex.imaster.exhibit.model.response.DemandMessageTypeData;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.brivomex.imaster.exhibit.publish.DemandPublishPresenter;
import com.brivomex.imaster.exhibit.publish.DemandPublishView;

import java.util.ArrayList;
import java.util.List;

public class DemandPublishPresenterImpl implements DemandPublishPresenter {
    private final DemandPublishView view;

    public DemandPublishPresenterImpl(DemandPublishView view) {
        this.view = view;
    }

    @Override
    public void loadMessageTypes() {
        new BaseNewRequest<>(new DemandMessageTypeRequest()).post(new EFDataCallback<List<DemandMessageTypeData>>(DemandMessageTypeData.class, true) {
            @Override
            public void onDataSuccess(List<DemandMessageTypeData> data) {
                // A null list is dropped, so the view keeps whatever types it had; an empty list
                // is still passed on.
                if (data != null) {
                    view.onMessageTypesLoaded(data);
                }
            }

            // Empty, so a failed load produces no view callback and the view cannot rely on one to
            // end a loading state.
            @Override
            public void onFailed(String msg) {
            }
        });
    }

    @Override
    public void publishVisitorDemand(String exhibitionId, String operateSubjectId, String businessType, String content,
                                     String operateSubjectType, String title, List<PublishDemandV2Actor> actors,
                                     String videoUrl, String imgUrl, String publishType,
                                     List<FilterExhibitorData> filters, boolean fromTemplate) {
        // The shared fields are set first; the actor list and template flag are set only on this
        // path.
        PublishDemandV2Request request = create(exhibitionId, operateSubjectId, businessType, content, operateSubjectType, title, filters, videoUrl, imgUrl, publishType);
        request.setActorList(actors);
        request.setFromTemplate(fromTemplate);
        publish(request);
    }

    @Override
    public void publishActorDemand(String exhibitionId, String operateSubjectId, String businessType, String content,
                                   String operateSubjectType, String title, ArrayList<FilterExhibitorData> filters,
                                   String videoUrl, String imgUrl, String publishType) {
        // No actor list or template flag is set here, so those fields keep the request's defaults.
        publish(create(exhibitionId, operateSubjectId, businessType, content, operateSubjectType, title, filters, videoUrl, imgUrl, publishType));
    }

    private PublishDemandV2Request create(String exhibitionId, String operateSubjectId, String businessType, String content,
                                          String operateSubjectType, String title, List<FilterExhibitorData> filters,
                                          String videoUrl, String imgUrl, String publishType) {
        PublishDemandV2Request request = new PublishDemandV2Request();
        // The exhibition id is a public field, while the other values go through setters.
        request.exhibitionId = exhibitionId;
        request.setOperateSubjectId(operateSubjectId);
        request.setBusinessType(businessType);
        request.setContent(content);
        request.setOperateSubjectType(operateSubjectType);
        request.setTitle(title);
        // The filters are sent as the request's question list.
        request.setQuestionList(filters);
        request.setVideoUrl(videoUrl);
        // Example: if publishType equals PUBLISH_TYPE_VIDEO and imgUrl is cover.jpg, only the
        // preview image is set and imgUrl stays unset. Any other type, null included, sets imgUrl
        // instead.
        if (PublishDemandV2Request.PUBLISH_TYPE_VIDEO.equals(publishType)) {
            // a video's image is its cover, which the circle shows as the preview
            request.setPreviewImageUrl(imgUrl);
        } else {
            request.setImgUrl(imgUrl);
        }
        request.setPublishType(publishType);
        return request;
    }

    private void publish(PublishDemandV2Request request) {
        // The reply's data is ignored; both failure hooks forward their message to
        // onPublishFailed.
        new BaseNewRequest<>(request).post(new EFDataCallback<Object>(Object.class) {
            @Override
            public void onDataSuccess(Object data) {
                view.onPublishSuccess();
            }

            @Override
            public void onDevFailed(String message) {
                view.onPublishFailed(message);
            }

            @Override
            public void onFailed(String msg) {
                view.onPublishFailed(msg);
            }
        });
    }
}
