/*
 * Holds a region entry made of four strings: id, title, pid and level. It travels as a Parcelable.
 * writeToParcel writes the BaseEntity state and then the four strings in the order id, title, pid,
 * level. The protected Parcel constructor, reached through CREATOR, reads them back in that order.
 */
package com.garvinix.banghui.common.bbrentity.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvinix.baselibrary.bbrentity.BaseEntity;

public class ProvinceInfo extends BaseEntity {
    private String id;
    private String title;
    private String pid;
    private String level;

    public ProvinceInfo() {
        super();
    }

    public String getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    public String getPid() {
        return pid;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ProvinceInfo> CREATOR = new Parcelable.Creator<ProvinceInfo>() {
        @Override
        public ProvinceInfo createFromParcel(Parcel source) {
            return new ProvinceInfo(source);
        }

        @Override
        public ProvinceInfo[] newArray(int size) {
            return new ProvinceInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.pid);
        dest.writeString(this.level);
    }

    /**
     * All four fields are Strings, so reading them out of order would not fail. For example,
     * swapping the pid and level reads would silently exchange those two values, so this sequence
     * has to stay identical to writeToParcel.
     */
    protected ProvinceInfo(Parcel in) {
        super(in);
        this.id = in.readString();
        this.title = in.readString();
        this.pid = in.readString();
        this.level = in.readString();
    }
}
