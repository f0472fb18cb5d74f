/*
 * Represents one row of a squat game ranking: rank number, the ranked Member, total score, rank
 * type and a percentage. Gson maps it from JSON keys given by @SerializedName or by the field
 * names. It is also Parcelable, and only its own five fields are written. The default constructor
 * sets the inherited type to 13.
 */
package com.garvinix.banghui.common.bbrentity.v4;

import android.os.Parcel;

import com.garvinix.baselibrary.bbrentity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class SquatGameRankItem extends BaseEntity {
    public SquatGameRankItem() {
        super();
        // The inherited type field is fixed at 13 for every item built through either constructor.
        this.type = 13;
    }

    @SerializedName("ranking")
    public int rankNo; // 成绩排名：1,2,3,4....

    public Member member;       // 会员信息：会员昵称、会员头像、会员性别、会员生日

    @SerializedName("score")
    public int totalScore;

    @SerializedName("rank_type")
    public int rankType;        // 区间段

    public int scorePercent;    // 超越比例%


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No BaseEntity state is written here, matching the constructor, which calls this() rather
        // than super(in).
        dest.writeInt(this.rankNo);
        dest.writeParcelable(this.member, flags);
        dest.writeInt(this.totalScore);
        dest.writeInt(this.rankType);
        dest.writeInt(this.scorePercent);
    }

    public SquatGameRankItem(Parcel in) {
        // Calling this() sets type back to 13 instead of reading it, because it was never written
        // to the parcel.
        this();
        this.rankNo = in.readInt();
        this.member = in.readParcelable(Member.class.getClassLoader());
        this.totalScore = in.readInt();
        this.rankType = in.readInt();
        this.scorePercent = in.readInt();
    }

    public static final Creator<SquatGameRankItem> CREATOR = new Creator<SquatGameRankItem>() {
        @Override
        public SquatGameRankItem createFromParcel(Parcel in) {
            return new SquatGameRankItem(in);
        }

        @Override
        public SquatGameRankItem[] newArray(int size) {
            return new SquatGameRankItem[size];
        }
    };
}
