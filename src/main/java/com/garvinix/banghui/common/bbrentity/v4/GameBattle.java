/*
 * Describes a battle between two Members, a source user and a target user, together with an id, an
 * integer state, creation and destruction times kept as strings, and a game id. writeToParcel and
 * the public Parcel constructor move these seven values in one fixed order, with the two Members
 * as nested Parcelables, and neither touches BaseEntity's state. CREATOR rebuilds instances
 * through that constructor.
 */
package com.garvinix.banghui.common.bbrentity.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvinix.baselibrary.bbrentity.BaseEntity;

public class GameBattle extends BaseEntity
{

    private String id;
    private Member battleSrcUser;
    private Member battleTgtUser;
    /**
     * state is a bare int with no range check in its setter; it is parcelled between the second
     * Member and the two times.
     */
    private int state;
    private String createdTime;
    private String destroyTime;
    private String gameId;

    @Override
    public int describeContents()
    {
        return 0;
    }

    public Member getBattleSrcUser()
    {
        return battleSrcUser;
    }

    public Member getBattleTgtUser()
    {
        return battleTgtUser;
    }

    public String getCreatedTime()
    {
        return createdTime;
    }

    public String getDestroyTime()
    {
        return destroyTime;
    }

    public String getGameId()
    {
        return gameId;
    }

    public String getId()
    {
        return id;
    }

    public int getState()
    {
        return state;
    }

    public void setBattleSrcUser(Member battleSrcUser)
    {
        this.battleSrcUser = battleSrcUser;
    }

    public void setBattleTgtUser(Member battleTgtUser)
    {
        this.battleTgtUser = battleTgtUser;
    }

    public void setCreatedTime(String createdTime)
    {
        this.createdTime = createdTime;
    }

    public void setDestroyTime(String destroyTime)
    {
        this.destroyTime = destroyTime;
    }

    public void setGameId(String gameId)
    {
        this.gameId = gameId;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setState(int state)
    {
        this.state = state;
    }

    @Override
    public String toString()
    {
        // Prints the Members through their own toString under the labels srcUser and tgtUser
        // rather than their field names. String fields are wrapped in single quotes, so a null
        // time shows as 'null'.
        return "GameBattle{" +
                "id='" + id + '\'' +
                ", srcUser=" + battleSrcUser +
                ", tgtUser=" + battleTgtUser +
                ", state=" + state +
                ", createdTime='" + createdTime + '\'' +
                ", destroyTime='" + destroyTime + '\'' +
                ", gameId='" + gameId + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.id);
        // Each Member goes through writeParcelable, which records its class so readParcelable can
        // rebuild it. Source comes before target, and the constructor must read them in that order
        // or the two users swap.
        dest.writeParcelable(this.battleSrcUser, flags);
        dest.writeParcelable(this.battleTgtUser, flags);
        dest.writeInt(this.state);
        dest.writeString(this.createdTime);
        dest.writeString(this.destroyTime);
        dest.writeString(this.gameId);
    }

    public GameBattle()
    {
    }

    public GameBattle(Parcel in)
    {
        this.id = in.readString();
        this.battleSrcUser = in.readParcelable(Member.class.getClassLoader());
        this.battleTgtUser = in.readParcelable(Member.class.getClassLoader());
        this.state = in.readInt();
        this.createdTime = in.readString();
        this.destroyTime = in.readString();
        this.gameId = in.readString();
    }

    public static final Parcelable.Creator<GameBattle> CREATOR = new Parcelable.Creator<GameBattle>()
    {
        @Override
        public GameBattle createFromParcel(Parcel source)
        {
            return new GameBattle(source);
        }

        @Override
        public GameBattle[] newArray(int size)
        {
            return new GameBattle[size];
        }
    };
}
