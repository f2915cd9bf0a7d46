/*
 * Builds the circle's three requests through factories, each of which stores its address in cmd;
 * fields a factory leaves unset stay null and are omitted from the JSON.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * The business circle: a page of posts, a like (or taking it back), a comment on a post or a
 * reply to a commenter.
 */
public class ExhibitorCircleRequest extends ExhIdRequest {
    /**
     * Not exposed, so the address never enters the body; getCmd returns it as the factory set it.
     */
    private String cmd;
    /**
     * Boxed rather than int so that praise and comment requests send no page fields at all.
     */
    @Expose
    public Integer pageNum;
    @Expose
    public Integer pageRows;
    @Expose
    public String commercialDistrictId;
    @Expose
    public String content;
    @Expose
    public String receiveCommentSubjectId;

    public static ExhibitorCircleRequest list(int pageNum, int pageRows) {
        ExhibitorCircleRequest request = new ExhibitorCircleRequest();
        request.cmd = API.EXHIBITOR_CIRCLE_LIST;
        request.pageNum = pageNum;
        request.pageRows = pageRows;
        return request;
    }

    public static ExhibitorCircleRequest praise(String circleId) {
        ExhibitorCircleRequest request = new ExhibitorCircleRequest();
        request.cmd = API.EXHIBITOR_CIRCLE_PRAISE;
        request.commercialDistrictId = circleId;
        return request;
    }

    public static ExhibitorCircleRequest comment(String circleId, String content, String receiverId) {
        // Reuses praise to set the post's id, then replaces its address, so a comment carries the
        // post id, the text and, when given, the receiver's id.
        ExhibitorCircleRequest request = praise(circleId);
        request.cmd = API.EXHIBITOR_CIRCLE_COMMENT;
        request.content = content;
        request.receiveCommentSubjectId = receiverId;
        return request;
    }

    @Override
    public String getCmd() {
        return cmd;
    }
}
