/*
 * Keeps an avatar's URL in its original form and in two variants keyed 640 and 240. The three
 * strings are parcelled after BaseEntity's state in the order original, 640, 240, matching the
 * Parcel constructor.
 */
package com.garvinix.banghui.common.bbrentity.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvinix.baselibrary.bbrentity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class AvatarInfo extends BaseEntity {

    private String original;
    /**
     * Gson maps the JSON key 640 onto _640 because a Java field name cannot begin with a digit;
     * _240 is mapped from 240 the same way.
     */
    @SerializedName("640")
    private String _640;
    @SerializedName("240")
    private String _240;

    public String getOriginal() {
        return original;
    }

    public String get_240() {
        return _240;
    }

    public String get_640() {
        return _640;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public void set_240(String _240) {
        this._240 = _240;
    }

    public void set_640(String _640) {
        this._640 = _640;
    }

    public AvatarInfo() {
        super();
    }

    @Override
    public String toString() {
        return "AvatarInfo{" +
                "original='" + original + '\'' +
                ", _640='" + _640 + '\'' +
                ", _240='" + _240 + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base state goes first so that super(in) in the Parcel constructor consumes it before the
        // three strings are read.
        super.writeToParcel(dest, flags);
        dest.writeString(this.original);
        dest.writeString(this._640);
        dest.writeString(this._240);
    }

    protected AvatarInfo(Parcel in) {
        super(in);
        this.original = in.readString();
        this._640 = in.readString();
        this._240 = in.readString();
    }

    public static final Parcelable.Creator<AvatarInfo> CREATOR = new Parcelable.Creator<AvatarInfo>() {
        @Override
        public AvatarInfo createFromParcel(Parcel source) {
            return new AvatarInfo(source);
        }

        @Override
        public AvatarInfo[] newArray(int size) {
            return new AvatarInfo[size];
        }
    };
}
