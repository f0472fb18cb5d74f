/*
 * Holds one planned exercise: an id taken from the JSON key "_id", a title, and two integers,
 * finished and bbr_help. Gson fills it from JSON. It is parceled by writing the BaseEntity state
 * and then the four fields in declaration order. The protected constructor reads them back in that
 * order, and TrainMainPlanInfoList rebuilds its elements through the class loader of this type.
 */
package com.garvinix.banghui.common.bbrentity.v4;

import android.os.Parcel;

import com.garvinix.baselibrary.bbrentity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class TrainMainPlanInfo extends BaseEntity {
    /**
     * Gson binds the JSON key "_id" here. The other fields use their own names as keys.
     */
    @SerializedName("_id")
    private String id;
    private String title;
    private int finished;
    private int bbr_help;

    public TrainMainPlanInfo() {
        super();
    }

    public int getBbr_help() {
        return bbr_help;
    }

    public int getFinished() {
        return finished;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setBbr_help(int bbr_help) {
        this.bbr_help = bbr_help;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TrainMainPlanInfo> CREATOR = new Creator<TrainMainPlanInfo>() {
        @Override
        public TrainMainPlanInfo createFromParcel(Parcel source) {
            return new TrainMainPlanInfo(source);
        }

        @Override
        public TrainMainPlanInfo[] newArray(int size) {
            return new TrainMainPlanInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order is id, title, finished, bbr_help. Because two Strings and two ints sit next to
        // each other, a reordering on only one side would exchange values silently rather than
        // fail.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.finished);
        dest.writeInt(this.bbr_help);
    }

    /**
     * super(in) must come first so the base state is consumed before this class's four fields.
     */
    protected TrainMainPlanInfo(Parcel in) {
        super(in);
        this.id = in.readString();
        this.title = in.readString();
        this.finished = in.readInt();
        this.bbr_help = in.readInt();
    }
}
