/*
 * A read-only holder of a receptionist's name, post and IM user name, filled by Gson from the
 * answer.
 */
package com.brivomex.imaster.exhibit.model.response;

/**
 * An exhibitor's receptionist (API.EXHIBITOR_RECEPTIONIST).
 */
public class EmployeeData {
    private String name;
    private String post;
    private String imUserName;

    public String getName() { return name; }

    public String getPost() { return post; }

    public String getImUserName() { return imUserName; }
}
