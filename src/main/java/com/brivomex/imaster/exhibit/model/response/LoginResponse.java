/*
 * Holds the sign-in answer as read-only fields: the token, the user, four boolean step flags and
 * the exhibition registration data.
 */
package com.brivomex.imaster.exhibit.model.response;

import com.brivomex.imaster.exhibit.entity.UserInfoNew;

/**
 * The answer to a sign-in: the session token, the signed-in user and the steps still required.
 */
public class LoginResponse {
    private String token;
    private UserInfoNew userInfo;
    /**
     * Each flag is read on its own; this class sets no order among the steps and does not combine
     * them.
     */
    private boolean requiredSelectExhibition;
    private boolean requiredSelectSubject;
    private boolean requireBindExhibitor;
    private boolean requiredCompleteUserInfo;
    private ExhibitionUserRegisterData exhibitionUserRegister;

    public String getToken() {
        return token;
    }

    public UserInfoNew getUserInfo() {
        return userInfo;
    }

    public boolean isRequiredSelectExhibition() {
        return requiredSelectExhibition;
    }

    public boolean isRequiredSelectSubject() {
        return requiredSelectSubject;
    }

    public boolean isRequireBindExhibitor() {
        return requireBindExhibitor;
    }

    public boolean isRequiredCompleteUserInfo() {
        return requiredCompleteUserInfo;
    }

    public ExhibitionUserRegisterData getExhibitionUserRegister() {
        return exhibitionUserRegister;
    }
}
