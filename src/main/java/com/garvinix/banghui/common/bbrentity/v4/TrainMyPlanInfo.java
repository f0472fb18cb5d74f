/*
 * Holds a training-plan record (height, weight, injury details, a target and two day counts) and
 * moves it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * are a matched pair. Both handle the base entity's data first, then the six strings, then the two
 * ints, so the read order must mirror the write order exactly.
 */
package com.garvinix.banghui.common.bbrentity.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvinix.baselibrary.bbrentity.BaseEntity;

public class TrainMyPlanInfo extends BaseEntity {

    /**
     * Height and weight are strings, not numbers, so their format is whatever the sender supplied.
     * A null value survives the parcel round trip because writeString and readString both accept
     * null.
     */
    private String height;
    private String weight;
    private String injury_type;
    private String injury_segment;
    private String injury_time;
    private String target;
    /**
     * Both day counts default to 0 when never set, and nothing here keeps exercise_days within
     * total_days.
     */
    private int total_days;
    private int exercise_days;

    public int getExercise_days() {
        return exercise_days;
    }

    public String getHeight() {
        return height;
    }

    public String getInjury_segment() {
        return injury_segment;
    }

    public String getInjury_time() {
        return injury_time;
    }

    public String getInjury_type() {
        return injury_type;
    }

    public String getTarget() {
        return target;
    }

    public int getTotal_days() {
        return total_days;
    }

    public String getWeight() {
        return weight;
    }

    public void setExercise_days(int exercise_days) {
        this.exercise_days = exercise_days;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setInjury_segment(String injury_segment) {
        this.injury_segment = injury_segment;
    }

    public void setInjury_time(String injury_time) {
        this.injury_time = injury_time;
    }

    public void setInjury_type(String injury_type) {
        this.injury_type = injury_type;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTotal_days(int total_days) {
        this.total_days = total_days;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first because the Parcel constructor calls super(in) first. Moving
        // or dropping either call shifts every later read onto the wrong bytes.
        super.writeToParcel(dest, flags);
        dest.writeString(this.height);
        dest.writeString(this.weight);
        dest.writeString(this.injury_type);
        dest.writeString(this.injury_segment);
        dest.writeString(this.injury_time);
        dest.writeString(this.target);
        dest.writeInt(this.total_days);
        dest.writeInt(this.exercise_days);
    }

    public TrainMyPlanInfo() {
    }

    /**
     * Reads height, weight, injury_type, injury_segment, injury_time, target, total_days,
     * exercise_days in write order. A new field must go at the same position in both methods.
     */
    protected TrainMyPlanInfo(Parcel in) {
        super(in);
        this.height = in.readString();
        this.weight = in.readString();
        this.injury_type = in.readString();
        this.injury_segment = in.readString();
        this.injury_time = in.readString();
        this.target = in.readString();
        this.total_days = in.readInt();
        this.exercise_days = in.readInt();
    }

    /**
     * Android finds this public static CREATOR by name when unparcelling. newArray only returns
     * empty slots for the framework to fill.
     */
    public static final Parcelable.Creator<TrainMyPlanInfo> CREATOR = new Parcelable.Creator<TrainMyPlanInfo>() {
        @Override
        public TrainMyPlanInfo createFromParcel(Parcel source) {
            return new TrainMyPlanInfo(source);
        }

        @Override
        public TrainMyPlanInfo[] newArray(int size) {
            return new TrainMyPlanInfo[size];
        }
    };
}
