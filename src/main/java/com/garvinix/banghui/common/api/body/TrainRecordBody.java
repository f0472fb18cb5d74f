package com.garvinix.banghui.common.api.body;

/**
 * One finished exercise: its id, how many times it was done and how long it took, in seconds.
 */
public class TrainRecordBody {

    private String exercise_id;
    private long count;
    private long duration;

    public long getCount() {
        return count;
    }

    public long getDuration() {
        return duration;
    }

    public String getExercise_id() {
        return exercise_id;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setExercise_id(String exercise_id) {
        this.exercise_id = exercise_id;
    }
}
