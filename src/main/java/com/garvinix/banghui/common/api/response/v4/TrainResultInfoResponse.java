/*
 * Parcelable result of one training session: an id, three long counters (duration, count,
 * training_time), a nested exercise, a list of experiences and an evaluation. Gson maps "_id" to
 * id. writeToParcel writes the BaseEntity state, then the three longs, then the nested objects.
 * The Parcel constructor reads everything back in the same order, and CREATOR calls it when
 * Android rebuilds the object. Both methods must change together: a field added, removed or moved
 * in only one of them shifts every later read.
 */
package com.garvinix.banghui.common.api.response.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvinix.banghui.common.bbrentity.v4.TrainHistoryRecordTitle;
import com.garvinix.banghui.common.bbrentity.v4.TrainResultInfoEvaluation;
import com.garvinix.banghui.common.bbrentity.v4.TrainResultInfoExperience;
import com.garvinix.baselibrary.bbrentity.BaseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrainResultInfoResponse extends BaseEntity {


    /**
     * Maps the JSON key "_id" to this field.
     */
    @SerializedName("_id")
    private String id;
    private long duration;
    private long count;
    private long training_time;
    private TrainHistoryRecordTitle exercise;
    private List<TrainResultInfoExperience> experiences;
    private TrainResultInfoEvaluation evaluation;

    /**
     * Empty constructor for creating an instance before its fields are set, for example by Gson.
     */
    public TrainResultInfoResponse() {

    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public long getTraining_time() {
        return training_time;
    }

    public void setTraining_time(long training_time) {
        this.training_time = training_time;
    }

    public TrainHistoryRecordTitle getExercise() {
        return exercise;
    }

    public void setExercise(TrainHistoryRecordTitle exercise) {
        this.exercise = exercise;
    }

    public List<TrainResultInfoExperience> getExperiences() {
        return experiences;
    }

    public void setExperiences(List<TrainResultInfoExperience> experiences) {
        this.experiences = experiences;
    }

    public TrainResultInfoEvaluation getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(TrainResultInfoEvaluation evaluation) {
        this.evaluation = evaluation;
    }

    /**
     * Android needs this static CREATOR to unparcel the type. newArray only allocates an array of
     * nulls.
     */
    public static final Parcelable.Creator<TrainResultInfoResponse> CREATOR = new Parcelable.Creator<TrainResultInfoResponse>() {
        @Override
        public TrainResultInfoResponse createFromParcel(Parcel source) {
            return new TrainResultInfoResponse(source);
        }

        @Override
        public TrainResultInfoResponse[] newArray(int size) {
            return new TrainResultInfoResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must come first to match super(in), which reads the BaseEntity state before any field
        // below.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeLong(this.duration);
        dest.writeLong(this.count);
        dest.writeLong(this.training_time);
        // writeParcelable records the class name before the content and handles null. The reader
        // therefore needs a class loader, not a CREATOR.
        dest.writeParcelable(this.exercise, flags);
        // writeTypedList writes the element count, or -1 for a null list, then each item without
        // its class name. For example, two experiences write 2 followed by two bodies.
        dest.writeTypedList(this.experiences);
        dest.writeParcelable(this.evaluation, flags);
    }

    protected TrainResultInfoResponse(Parcel in) {
        super(in);
        this.id = in.readString();
        this.duration = in.readLong();
        this.count = in.readLong();
        this.training_time = in.readLong();
        // The class loader lets Android find the class whose name writeParcelable stored.
        this.exercise = in.readParcelable(TrainHistoryRecordTitle.class.getClassLoader());
        // Needs the element CREATOR because typed lists store no class names. A stored count of -1
        // gives back null.
        this.experiences = in.createTypedArrayList(TrainResultInfoExperience.CREATOR);
        this.evaluation = in.readParcelable(TrainResultInfoEvaluation.class.getClassLoader());
    }
}
