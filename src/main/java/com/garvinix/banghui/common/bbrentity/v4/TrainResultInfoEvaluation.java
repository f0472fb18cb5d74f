/*
 * Pairs an id with an integer level and makes the pair Parcelable. Gson fills id from the JSON key
 * "_id", and the parcel holds the base entity's data, then id, then level.
 */
package com.garvinix.banghui.common.bbrentity.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvinix.baselibrary.bbrentity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class TrainResultInfoEvaluation extends BaseEntity {

    /**
     * Without this annotation Gson would look for a key named id and leave this field null.
     */
    @SerializedName("_id")
    private String id;
    private int level;

    public String getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeInt(this.level);
    }

    public TrainResultInfoEvaluation() {
    }

    /**
     * Must read the superclass first, then the string, then the int, matching writeToParcel. Level
     * stays 0 if it was never set.
     */
    protected TrainResultInfoEvaluation(Parcel in) {
        super(in);
        this.id = in.readString();
        this.level = in.readInt();
    }

    public static final Parcelable.Creator<TrainResultInfoEvaluation> CREATOR = new Parcelable.Creator<TrainResultInfoEvaluation>() {
        @Override
        public TrainResultInfoEvaluation createFromParcel(Parcel source) {
            return new TrainResultInfoEvaluation(source);
        }

        @Override
        public TrainResultInfoEvaluation[] newArray(int size) {
            return new TrainResultInfoEvaluation[size];
        }
    };
}
