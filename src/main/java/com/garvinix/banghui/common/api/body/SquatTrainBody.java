/*
 * Holds one squat training session: a repetition count, a duration, a float frequency, and start
 * and end times as longs.
 */
package com.garvinix.banghui.common.api.body;

public class SquatTrainBody {

    private int count;
    private long time;
    private float freq;
    private long startTime;
    private long endTime;

    public int getCount() {

        return count;
    }

    /**
     * time, freq, startTime and endTime are set independently; for example, start 1000 and end
     * 61000 still need setTime(60000) separately.
     */
    public long getEndTime() {

        return endTime;
    }

    public float getFreq() {

        return freq;
    }

    public long getStartTime() {

        return startTime;
    }

    public long getTime() {

        return time;
    }

    public void setCount(int count) {

        this.count = count;
    }

    public void setEndTime(long endTime) {

        this.endTime = endTime;
    }

    public void setFreq(float freq) {

        this.freq = freq;
    }

    public void setStartTime(long startTime) {

        this.startTime = startTime;
    }

    public void setTime(long time) {

        this.time = time;
    }

    /**
     * Lists all five fields in declaration order; when a field is added it must be added here too,
     * or the string omits it.
     */
    @Override
    public String toString() {

        return "SquatTrainBody{" +
                "count=" + count +
                ", time=" + time +
                ", freq=" + freq +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                '}';
    }
}
