/*
 * Two flags from the server: whether the questionnaire and the visitor information are complete; a
 * missing flag reads as false.
 */
package com.brivomex.imaster.exhibit.model.response;

public class ExhibitionUserCompleteStateData {
    private boolean completeQuestionnaire;
    private boolean completeVisitor;

    public boolean isCompleteQuestionnaire() {
        return completeQuestionnaire;
    }

    public boolean isCompleteVisitor() {
        return completeVisitor;
    }
}
