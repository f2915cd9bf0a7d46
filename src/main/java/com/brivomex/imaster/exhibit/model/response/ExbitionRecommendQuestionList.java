package com.brivomex.imaster.exhibit.model.response;

import java.io.Serializable;

/**
 * A question answered on a recommended item (element of HomeRecommendExhibit.questionList).
 */
public class ExbitionRecommendQuestionList implements Serializable {
}
