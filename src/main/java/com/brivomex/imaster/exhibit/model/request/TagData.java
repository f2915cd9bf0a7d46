/*
 * Carries a tag's id and name between Android components as a Parcelable, and into JSON through
 * its @Expose fields.
 */
package com.brivomex.imaster.exhibit.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * A chosen receiver tag.
 */
public class TagData implements Parcelable {
    @Expose
    private String tagId;
    @Expose
    private String tagName;

    public TagData(String tagId, String tagName) {
        this.tagId = tagId;
        this.tagName = tagName;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in createFromParcel, id first, then name, or
        // the two values swap.
        dest.writeString(tagId);
        dest.writeString(tagName);
    }

    public static final Creator<TagData> CREATOR = new Creator<TagData>() {
        @Override
        public TagData createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readString yields the id and
            // the second the name.
            return new TagData(in.readString(), in.readString());
        }

        @Override
        public TagData[] newArray(int size) {
            return new TagData[size];
        }
    };
}
