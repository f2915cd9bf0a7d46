/*
 * Carries one filter choice between screens as a Parcelable or Serializable; the parcel form
 * writes questionId, answerIds and tagNames in that order, and CREATOR reads them back in the same
 * order.
 */
package com.brivomex.imaster.exhibit.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

/**
 * One chosen filter: a question and the answers picked for it (with the answers' names to show).
 */
public class FilterExhibitorData implements Parcelable, Serializable {
    @Expose
    public String questionId;
    @Expose
    public List<String> answerIds;
    public List<String> tagNames;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(questionId);
        dest.writeStringList(answerIds);
        dest.writeStringList(tagNames);
    }

    public static final Creator<FilterExhibitorData> CREATOR = new Creator<FilterExhibitorData>() {
        @Override
        public FilterExhibitorData createFromParcel(Parcel in) {
            FilterExhibitorData data = new FilterExhibitorData();
            data.questionId = in.readString();
            // The read order must match writeToParcel; a list written as null comes back as null
            // from createStringArrayList.
            data.answerIds = in.createStringArrayList();
            data.tagNames = in.createStringArrayList();
            return data;
        }

        @Override
        public FilterExhibitorData[] newArray(int size) {
            return new FilterExhibitorData[size];
        }
    };
}
