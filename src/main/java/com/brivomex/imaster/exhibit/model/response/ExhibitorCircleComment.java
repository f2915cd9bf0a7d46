package com.brivomex.imaster.exhibit.model.response;

/**
 * A comment on a circle post, by one subject (exhibitor or visitor), maybe in reply to another.
 */
public class ExhibitorCircleComment {
    /**
     * The subject who wrote the comment, and the name shown for it.
     */
    private String commentSubjectId;
    private String commentName;
    private String content;
    /**
     * The subject being answered, and its name, when the comment is a reply.
     */
    private String receiveCommentSubjectId;
    private String receiveCommentName;

    public String getCommentSubjectId() { return commentSubjectId; }

    public String getCommentName() { return commentName; }

    public String getContent() { return content; }

    public String getReceiveCommentSubjectId() { return receiveCommentSubjectId; }

    public String getReceiveCommentName() { return receiveCommentName; }
}
