/*
 * Describes a game level with a name, a target score, a reward coefficient kept as text and a
 * level code. Gson annotations map these fields to differently named JSON keys, and the fields are
 * parcelled after BaseEntity's state. The public Parcel constructor reads name, target score,
 * reward coefficient and level code in the same order that writeToParcel writes them.
 */
package com.garvinix.banghui.common.bbrentity.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvinix.baselibrary.bbrentity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class GameLevel extends BaseEntity
{
    private String  name;
    /**
     * The JSON key gold_score fills targetScore, reward fills rewardCoef and category_code fills
     * levelCode, so renaming these fields does not change the keys Gson reads.
     */
    @SerializedName("gold_score")
    private int targetScore;
    @SerializedName("reward")
    private String rewardCoef;
    @SerializedName("category_code")
    private int levelCode;

    public GameLevel(Parcel in)
    {
        super(in);
        name = in.readString();
        targetScore = in.readInt();
        rewardCoef = in.readString();
        levelCode = in.readInt();
    }

    public static final Parcelable.Creator<GameLevel> CREATOR = new Parcelable.Creator<GameLevel>()
    {
        @Override
        public GameLevel createFromParcel(Parcel in)
        {
            return new GameLevel(in);
        }

        @Override
        public GameLevel[] newArray(int size)
        {
            return new GameLevel[size];
        }
    };

    @Override
    public int describeContents()
    {
        return super.describeContents();
    }

    public int getLevelCode()
    {
        return levelCode;
    }

    public String getName()
    {
        return name;
    }

    public String getRewardCoef()
    {
        return rewardCoef;
    }

    public int getTargetScore()
    {
        return targetScore;
    }

    public void setLevelCode(int levelCode)
    {
        this.levelCode = levelCode;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setRewardCoef(String rewardCoef)
    {
        this.rewardCoef = rewardCoef;
    }

    public void setTargetScore(int targetScore)
    {
        this.targetScore = targetScore;
    }

    @Override
    public String toString()
    {
        // levelCode is an int but is printed inside quotes under the label code, so level 3
        // appears as code='3'.
        return "GameLevel{" +
                "name='" + name + '\'' +
                ", targetScore=" + targetScore +
                ", rewardCoef='" + rewardCoef + '\'' +
                ", code='" + levelCode + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        dest.writeString(name);
        dest.writeInt(targetScore);
        dest.writeString(rewardCoef);
        dest.writeInt(levelCode);
    }
}
