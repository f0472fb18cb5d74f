/*
 * One swing-arm sample: an angle and its time offset. Gson serializes it under the JSON names
 * 'value' and 'updateTime', and it travels between Android components as a Parcelable.
 */
package com.garvinix.banghui.module.main.main.squatgame;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvinix.baselibrary.bbrentity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class SwingArmSensorData extends BaseEntity {
    @SerializedName("value")
    private int val;
    @SerializedName("updateTime")
    private long time;

    public SwingArmSensorData() {
    }

    public long getTime() {
        return time;
    }

    public int getVal() {
        return val;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setVal(int val) {
        this.val = val;
    }

    @Override
    public String toString() {
        return "SwingArmSensorData{" +
                "val=" + val +
                ", time=" + time +
                '}';
    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data is written first, then val, then time; the Parcel constructor must read
        // them in this same order.
        super.writeToParcel(dest, flags);
        dest.writeInt(val);
        dest.writeLong(time);
    }

    public static final Parcelable.Creator<SwingArmSensorData> CREATOR = new Parcelable.Creator<SwingArmSensorData>() {
        @Override
        public SwingArmSensorData createFromParcel(Parcel source) {
            return new SwingArmSensorData(source);
        }

        @Override
        public SwingArmSensorData[] newArray(int size) {
            return new SwingArmSensorData[size];
        }
    };

    /**
     * Reads the superclass part through super(source) before val and time, mirroring
     * writeToParcel.
     */
    public SwingArmSensorData(Parcel source) {
        super(source);
        val = source.readInt();
        time = source.readLong();
    }
}
