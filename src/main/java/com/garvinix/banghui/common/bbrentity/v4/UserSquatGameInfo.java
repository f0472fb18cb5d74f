/*
 * Holds a squat-game standing as public fields: a Member, total score, remaining strength value,
 * play-through count, daily, weekly and monthly rank numbers, and session count. It makes them
 * Parcelable and printable. Unlike the sibling entities, writeToParcel and the Parcel constructor
 * handle only these eight fields and pass nothing to or from the base entity.
 */
package com.garvinix.banghui.common.bbrentity.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvinix.baselibrary.bbrentity.BaseEntity;

public class UserSquatGameInfo extends BaseEntity {

	public Member member;
	public int userTotalScore;
	public int remainStrenghVal;
	public int playThroughTimes;
	public int userRealtimeDailyRankNo;
	public int userRealtimeWeeklyRankNo;
	public int userRealtimeMonthlyRankNo;
	public int userTotalSessionCounts;

	@Override
	public String toString() {
		// Concatenates every field; member prints through its own toString, or as "null" when
		// unset.
		return "UserSquatGameInfo{" +
				"member=" + member +
				", userTotalScore=" + userTotalScore +
				", remainStrenghVal=" + remainStrenghVal +
				", playThroughTimes=" + playThroughTimes +
				", userRealtimeDailyRankNo=" + userRealtimeDailyRankNo +
				", userRealtimeWeeklyRankNo=" + userRealtimeWeeklyRankNo +
				", userRealtimeMonthlyRankNo=" + userRealtimeMonthlyRankNo +
				", userTotalSessionCounts=" + userTotalSessionCounts +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The member is written first, then seven ints. The Parcel constructor reads them in this
		// same order, so any reordering must happen in both places.
		dest.writeParcelable(this.member, flags);
		dest.writeInt(this.userTotalScore);
		dest.writeInt(this.remainStrenghVal);
		dest.writeInt(this.playThroughTimes);
		dest.writeInt(this.userRealtimeDailyRankNo);
		dest.writeInt(this.userRealtimeWeeklyRankNo);
		dest.writeInt(this.userRealtimeMonthlyRankNo);
		dest.writeInt(this.userTotalSessionCounts);
	}

	public UserSquatGameInfo() {
	}

	public UserSquatGameInfo(Parcel in) {
		// this() runs the no-argument constructor, so nothing is read for the base entity. This
		// matches writeToParcel, which writes nothing for it.
		this();
		this.member = in.readParcelable(Member.class.getClassLoader());
		this.userTotalScore = in.readInt();
		this.remainStrenghVal = in.readInt();
		this.playThroughTimes = in.readInt();
		this.userRealtimeDailyRankNo = in.readInt();
		this.userRealtimeWeeklyRankNo = in.readInt();
		this.userRealtimeMonthlyRankNo = in.readInt();
		this.userTotalSessionCounts = in.readInt();
	}

	public static final Parcelable.Creator<UserSquatGameInfo> CREATOR = new Parcelable.Creator<UserSquatGameInfo>() {
		@Override
		public UserSquatGameInfo createFromParcel(Parcel source) {
			return new UserSquatGameInfo(source);
		}

		@Override
		public UserSquatGameInfo[] newArray(int size) {
			return new UserSquatGameInfo[size];
		}
	};
}
