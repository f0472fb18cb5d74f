package com.garvinix.banghui.common.navigateobject;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Opens the result of one training record. style is the exercise's bbr_help: 0 for training
 * without the device, whose result is then loaded from the server, 1 for the squat game.
 */
public class TrainingResultNo implements Parcelable {

    public String recordId;
    public int style;

    public TrainingResultNo(String recordId, int style) {
        this.recordId = recordId;
        this.style = style;
    }

    protected TrainingResultNo(Parcel in) {
        recordId = in.readString();
        style = in.readInt();
    }

    public static final Creator<TrainingResultNo> CREATOR = new Creator<TrainingResultNo>() {
        @Override
        public TrainingResultNo createFromParcel(Parcel in) {
            return new TrainingResultNo(in);
        }

        @Override
        public TrainingResultNo[] newArray(int size) {
            return new TrainingResultNo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(recordId);
        dest.writeInt(style);
    }
}
