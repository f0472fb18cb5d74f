/*
 * Holds a game record made of an id, begin and end times kept as strings, and the GameLevel
 * played, all parcelled after BaseEntity's state. The nested GameLevel is written with
 * writeParcelable and read with readParcelable at the end of the parcel, so the order id, begin,
 * end, level must stay the same on both sides.
 */
package com.garvinix.banghui.common.bbrentity.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvinix.baselibrary.bbrentity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class GameRecord extends BaseEntity
{
    private String id;
    /**
     * Gson reads begin_time and end_time into these camel-case fields; the times stay strings and
     * are never parsed here.
     */
    @SerializedName("begin_time")
    private String beginTime;
    @SerializedName("end_time")
    private String endTime;
    private GameLevel    level;

    public GameRecord(Parcel in)
    {
        super(in);
        id = in.readString();
        beginTime = in.readString();
        endTime = in.readString();
        // GameLevel's class loader lets the parcel find GameLevel's CREATOR for the nested object,
        // which first reads its own BaseEntity state; a level written as null is read back as
        // null.
        level = in.readParcelable(GameLevel.class.getClassLoader());
    }

    public static final Parcelable.Creator<GameRecord> CREATOR = new Parcelable.Creator<GameRecord>()
    {
        @Override
        public GameRecord createFromParcel(Parcel in)
        {
            return new GameRecord(in);
        }

        @Override
        public GameRecord[] newArray(int size)
        {
            return new GameRecord[size];
        }
    };

    @Override
    public int describeContents()
    {
        return super.describeContents();
    }

    public String getBeginTime()
    {
        return beginTime;
    }

    public String getEndTime()
    {
        return endTime;
    }

    public String getId()
    {
        return id;
    }

    public GameLevel getLevel()
    {
        return level;
    }

    public void setBeginTime(String beginTime)
    {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setLevel(GameLevel level)
    {
        this.level = level;
    }

    @Override
    public String toString()
    {
        return "GameRecord{" +
                "id='" + id + '\'' +
                ", beginTime='" + beginTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", level=" + level +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        dest.writeString(beginTime);
        dest.writeString(endTime);
        dest.writeParcelable(level, flags);
    }
}
