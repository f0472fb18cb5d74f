/*
 * Pairs a Member with four integer total scores (gmax, gas, hams, rf) in public fields. They are
 * parcelled as the member followed by the scores in that order.
 */
package com.garvinix.banghui.common.bbrentity.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvinix.baselibrary.bbrentity.BaseEntity;

public class BodyStrengthInfo extends BaseEntity
{
    public Member member;
    public int gmaxTotalScore;
    public int gasTotalScore;
    public int hamsTotalScore;
    public int rfTotalScore;

    @Override
    public String toString()
    {
        return "BodyStrengthInfo{" +
                "member=" + member +
                ", gmaxTotalScore=" + gmaxTotalScore +
                ", gasTotalScore=" + gasTotalScore +
                ", hamsTotalScore=" + hamsTotalScore +
                ", rfTotalScore=" + rfTotalScore +
                '}';
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Nothing from BaseEntity is written here, and the Parcel constructor does not call super(in),
     * so the parcel holds only these five values. Adding a super call on only one side would shift
     * every read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(this.member, flags);
        dest.writeInt(this.gmaxTotalScore);
        dest.writeInt(this.gasTotalScore);
        dest.writeInt(this.hamsTotalScore);
        dest.writeInt(this.rfTotalScore);
    }

    public BodyStrengthInfo()
    {
    }

    public BodyStrengthInfo(Parcel in)
    {
        // Reads back in write order: the nested Member first, resolved through its class loader,
        // then the four ints.
        this.member = in.readParcelable(Member.class.getClassLoader());
        this.gmaxTotalScore = in.readInt();
        this.gasTotalScore = in.readInt();
        this.hamsTotalScore = in.readInt();
        this.rfTotalScore = in.readInt();
    }

    public static final Parcelable.Creator<BodyStrengthInfo> CREATOR = new Parcelable.Creator<BodyStrengthInfo>()
    {
        @Override
        public BodyStrengthInfo createFromParcel(Parcel source)
        {
            return new BodyStrengthInfo(source);
        }

        @Override
        public BodyStrengthInfo[] newArray(int size)
        {
            return new BodyStrengthInfo[size];
        }
    };
}
