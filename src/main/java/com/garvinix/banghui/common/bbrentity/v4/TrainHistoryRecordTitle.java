/*
 * Holds the display title of an exercise: a string id taken from JSON "_id", a title string, and
 * an integer bbr_help. It is nested inside TrainHistoryRecordInfo as its exercise. Parceling
 * writes the BaseEntity state and then id, title and bbr_help, and the protected constructor reads
 * them back in that order.
 */
package com.garvinix.banghui.common.bbrentity.v4;

import android.os.Parcel;

import com.garvinix.baselibrary.bbrentity.BaseEntity;
import com.google.gson.annotations.SerializedName;

// 该表格的显示title
public class TrainHistoryRecordTitle extends BaseEntity {
    /**
     * Gson maps the JSON key "_id" to this field.
     */
    @SerializedName("_id")
    private String id;
    private String title;
    private int bbr_help;

    public TrainHistoryRecordTitle() {
        super();
    }

    public int getBbr_help() {
        return bbr_help;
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

    public static final Creator<TrainHistoryRecordTitle> CREATOR = new Creator<TrainHistoryRecordTitle>() {
        @Override
        public TrainHistoryRecordTitle createFromParcel(Parcel source) {
            return new TrainHistoryRecordTitle(source);
        }

        @Override
        public TrainHistoryRecordTitle[] newArray(int size) {
            return new TrainHistoryRecordTitle[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.bbr_help);
    }

    /**
     * The read order id, title, bbr_help must match writeToParcel. id and title are both Strings,
     * so reading them in swapped order would exchange the two values without any error.
     */
    protected TrainHistoryRecordTitle(Parcel in) {
        super(in);
        this.id = in.readString();
        this.title = in.readString();
        this.bbr_help = in.readInt();
    }
}
