package com.brivomex.imaster.exhibit.model;

/**
 * The image server's answer to an upload: on success, message holds the URL of the stored image.
 */
public class ImageUploadEntity {
    /**
     * Nothing in this class assigns the fields, so isSuccess stays false until the answer is
     * parsed into it.
     */
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
