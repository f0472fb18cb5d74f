/*
 * Holds one training history record: a string id, an integer duration and count, two long values
 * for training time and date, and a nested TrainHistoryRecordTitle describing the exercise. Gson
 * fills it from JSON, and the id is taken from the "_id" key. As a Parcelable, it writes the
 * BaseEntity state and then the six fields in declaration order. The protected constructor reads
 * them back in that same order. Its CREATOR is used by TrainHistoryRecaordInfoList to rebuild
 * whole lists of these records.
 */
package com.garvinix.banghui.common.bbrentity.v4;

import android.os.Parcel;

import com.garvinix.baselibrary.bbrentity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class TrainHistoryRecordInfo extends BaseEntity {
    /**
     * Gson reads the JSON key "_id" into id. Without this annotation it would look for a key named
     * "id".
     */
    @SerializedName("_id")
    private String id;
    private int duration;
    private int count;//次
    private long training_time;
    private long training_date;
    private TrainHistoryRecordTitle exercise;

    public TrainHistoryRecordInfo() {
        super();
    }

    public int getCount() {
        return count;
    }

    public int getDuration() {
        return duration;
    }

    public TrainHistoryRecordTitle getExercise() {
        return exercise;
    }

    public String getId() {
        return id;
    }

    public long getTraining_date() {
        return training_date;
    }

    public long getTraining_time() {
        return training_time;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setExercise(TrainHistoryRecordTitle exercise) {
        this.exercise = exercise;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTraining_date(long training_date) {
        this.training_date = training_date;
    }

    public void setTraining_time(long training_time) {
        this.training_time = training_time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TrainHistoryRecordInfo> CREATOR = new Creator<TrainHistoryRecordInfo>() {
        @Override
        public TrainHistoryRecordInfo createFromParcel(Parcel source) {
            return new TrainHistoryRecordInfo(source);
        }

        @Override
        public TrainHistoryRecordInfo[] newArray(int size) {
            return new TrainHistoryRecordInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeInt(this.duration);
        dest.writeInt(this.count);
        // Both timestamps are longs written back to back. Swapping these writes without swapping
        // the reads would exchange time and date silently, because the types match.
        dest.writeLong(this.training_time);
        dest.writeLong(this.training_date);
        // The nested title is written with its class name so readParcelable can instantiate it. A
        // null exercise stays null after the round trip.
        dest.writeParcelable(this.exercise, flags);
    }

    protected TrainHistoryRecordInfo(Parcel in) {
        super(in);
        this.id = in.readString();
        this.duration = in.readInt();
        this.count = in.readInt();
        this.training_time = in.readLong();
        this.training_date = in.readLong();
        // TrainHistoryRecordTitle's class loader resolves the class name stored by
        // writeParcelable.
        this.exercise = in.readParcelable(TrainHistoryRecordTitle.class.getClassLoader());
    }
}
