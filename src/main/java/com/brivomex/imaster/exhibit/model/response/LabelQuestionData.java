package com.brivomex.imaster.exhibit.model.response;

import java.util.List;

/**
 * A label question of a page and its answers (the labels).
 */
public class LabelQuestionData {
    /**
     * Public, mutable fields that Gson fills directly; there are no getters.
     */
    public String questionId;
    public String name;
    public List<Answer> answers;

    public static class Answer {
        public String id;
        public String name;
    }
}
