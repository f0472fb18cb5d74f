/*
 * Carries one experience entry (id, text content, a created_at value and a nested Member) between
 * Android components as a Parcelable, with "_id" from JSON mapped onto id by Gson. The parcel
 * holds the base entity's data, then id, content and created_at, and finally the member, which
 * writes its own contents.
 */
package com.garvinix.banghui.common.bbrentity.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvinix.baselibrary.bbrentity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class TrainResultInfoExperience extends BaseEntity {

    @SerializedName("_id")
    private String id;
    private Member member;
    private String content;
    /**
     * This is a long, so it travels through writeLong and readLong. This class sets no unit for
     * it.
     */
    private long created_at;

    public String getContent() {
        return content;
    }

    public long getCreated_at() {
        return created_at;
    }

    public String getId() {
        return id;
    }

    public Member getMember() {
        return member;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.content);
        dest.writeLong(this.created_at);
        // The member goes last and is written together with its class name so readParcelable can
        // find its CREATOR. A null member is read back as null.
        dest.writeParcelable(this.member, flags);
    }

    public TrainResultInfoExperience() {
    }

    protected TrainResultInfoExperience(Parcel in) {
        super(in);
        this.id = in.readString();
        this.content = in.readString();
        this.created_at = in.readLong();
        // Member's class loader is passed so the nested type resolves while reading. This read
        // must stay after created_at to mirror the write order.
        this.member = in.readParcelable(Member.class.getClassLoader());
    }

    public static final Parcelable.Creator<TrainResultInfoExperience> CREATOR = new Parcelable.Creator<TrainResultInfoExperience>() {
        @Override
        public TrainResultInfoExperience createFromParcel(Parcel source) {
            return new TrainResultInfoExperience(source);
        }

        @Override
        public TrainResultInfoExperience[] newArray(int size) {
            return new TrainResultInfoExperience[size];
        }
    };
}
