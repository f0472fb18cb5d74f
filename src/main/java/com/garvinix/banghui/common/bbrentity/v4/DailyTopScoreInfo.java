/*
 * Pairs a Member with a single daily top score in public fields. It parcels just those two values,
 * member then score, and writes and reads no BaseEntity state.
 */
package com.garvinix.banghui.common.bbrentity.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvinix.baselibrary.bbrentity.BaseEntity;

public class DailyTopScoreInfo extends BaseEntity
{
    public Member member;
    public int dailyTopScore;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public String toString()
    {
        return "DailyTopScoreInfo{" +
                "member=" + member +
                ", dailyTopScore=" + dailyTopScore +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(this.member, flags);
        dest.writeInt(this.dailyTopScore);
    }

    public DailyTopScoreInfo()
    {

    }

    public DailyTopScoreInfo(Parcel in)
    {
        // Member's class loader is passed so readParcelable can find the nested type's CREATOR;
        // the int is read next because writeToParcel writes it second.
        this.member = in.readParcelable(Member.class.getClassLoader());
        this.dailyTopScore = in.readInt();
    }

    public static final Parcelable.Creator<DailyTopScoreInfo> CREATOR = new Parcelable.Creator<DailyTopScoreInfo>()
    {
        @Override
        public DailyTopScoreInfo createFromParcel(Parcel source)
        {
            return new DailyTopScoreInfo(source);
        }

        @Override
        public DailyTopScoreInfo[] newArray(int size)
        {
            return new DailyTopScoreInfo[size];
        }
    };
}
