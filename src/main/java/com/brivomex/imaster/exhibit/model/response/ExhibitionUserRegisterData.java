/*
 * Holds a user's subject type and completion flags; the nested object is null when the answer
 * omits it.
 */
package com.brivomex.imaster.exhibit.model.response;

public class ExhibitionUserRegisterData {
    private String subjectType;
    private ExhibitionUserCompleteStateData exhibitionUserCompleteState;

    public String getSubjectType() {
        return subjectType;
    }

    public ExhibitionUserCompleteStateData getExhibitionUserCompleteState() {
        return exhibitionUserCompleteState;
    }
}
