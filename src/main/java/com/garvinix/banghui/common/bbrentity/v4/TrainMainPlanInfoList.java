/*
 * Groups a list of TrainMainPlanInfo exercises with a time string. It is parceled as the
 * BaseEntity state, then the list, then the time, and the protected constructor reads them back in
 * that order. Unlike the typed list used for training records, this list is written with
 * writeList, so each element carries its own type tag.
 */
package com.garvinix.banghui.common.bbrentity.v4;

import android.os.Parcel;

import com.garvinix.baselibrary.bbrentity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class TrainMainPlanInfoList extends BaseEntity {
    private List<TrainMainPlanInfo> exercises;
    private String time;//时间

    public TrainMainPlanInfoList() {
        super();
    }

    public List<TrainMainPlanInfo> getExercises() {
        return exercises;
    }

    public String getTime() {
        return time;
    }

    public void setExercises(List<TrainMainPlanInfo> exercises) {
        this.exercises = exercises;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TrainMainPlanInfoList> CREATOR = new Creator<TrainMainPlanInfoList>() {
        @Override
        public TrainMainPlanInfoList createFromParcel(Parcel source) {
            return new TrainMainPlanInfoList(source);
        }

        @Override
        public TrainMainPlanInfoList[] newArray(int size) {
            return new TrainMainPlanInfoList[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeList writes the element count and then each element through writeValue. A null list
        // writes a negative count.
        dest.writeList(this.exercises);
        dest.writeString(this.time);
    }

    protected TrainMainPlanInfoList(Parcel in) {
        super(in);
        // readList only appends into an existing list, so a new ArrayList is created first. A list
        // written as null therefore comes back as an empty list, not as null.
        this.exercises = new ArrayList<TrainMainPlanInfo>();
        // TrainMainPlanInfo's class loader resolves the per-element type tags that writeList
        // stored.
        in.readList(this.exercises, TrainMainPlanInfo.class.getClassLoader());
        this.time = in.readString();
    }
}
