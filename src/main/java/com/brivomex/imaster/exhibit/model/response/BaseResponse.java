package com.brivomex.imaster.exhibit.model.response;

/**
 * The envelope of every answer of the app's server: code "200" is success, else message says why.
 */
public class BaseResponse<T> {
    public static final String SUCCESS = "200";

    private String code;
    private String message;
    private T data;

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    /**
     * A null code counts as failure, and calling equals on the constant avoids a null dereference.
     */
    public boolean isSuccess() {
        return SUCCESS.equals(code);
    }
}
