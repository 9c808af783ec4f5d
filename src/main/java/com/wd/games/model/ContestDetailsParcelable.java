/*
 * Contest summary passed between Android components as a Parcelable: ids, match id, entry fee,
 * title, team and winner counts, and total prize.
 */
package com.wd.games.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ContestDetailsParcelable implements Parcelable {

	private int mContestId;
	private int mRunningContestId;
	private String mMatchid;
	private int mEntryFees;
	private String mTitle;
	private int mNumTeams;
	private int mNumWinners ;
	/**
	 * mTotalPrize is a long, written and read with writeLong and readLong, so the two methods must
	 * stay in step on that type.
	 */
	private long mTotalPrize;

	public ContestDetailsParcelable(int contestId, int runningContestId, String matchid, int entryFee, String title, int numTeams, int numWinners, long totalPrize) {
		this.mContestId = contestId;
		this.mRunningContestId = runningContestId;
		this.mMatchid = matchid;
		this.mEntryFees = entryFee;
		this.mTitle = title;
		this.mNumTeams = numTeams;
		this.mNumWinners = numWinners;
		this.mTotalPrize = totalPrize;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(mContestId);
		parcel.writeInt(mRunningContestId);
		parcel.writeString(mMatchid);
		parcel.writeInt(mEntryFees);
		parcel.writeString(mTitle);
		parcel.writeInt(mNumTeams);
		parcel.writeInt(mNumWinners);
		parcel.writeLong(mTotalPrize);
	}

	/**
	 * Restores each field in the same sequence writeToParcel used. A Parcel carries no field
	 * names, so only position matches values to fields.
	 */
	public ContestDetailsParcelable(Parcel parcel) {
		mContestId = parcel.readInt();
		mRunningContestId = parcel.readInt();
		mMatchid = parcel.readString();
		mEntryFees = parcel.readInt();
		mTitle = parcel.readString();
		mNumTeams = parcel.readInt();
		mNumWinners = parcel.readInt();
		mTotalPrize = parcel.readLong();
	}

	/**
	 * Android calls createFromParcel to rebuild a single contest and newArray to allocate typed
	 * arrays of them.
	 */
	public static final Creator<ContestDetailsParcelable> CREATOR = new Creator<ContestDetailsParcelable>() {
		@Override
		public ContestDetailsParcelable createFromParcel(Parcel in) {
			return new ContestDetailsParcelable(in);
		}

		@Override
		public ContestDetailsParcelable[] newArray(int size) {
			return new ContestDetailsParcelable[size];
		}
	};

	public int getmContestId() {
		return mContestId;
	}

	public int getmEntryFees() {
		return mEntryFees;
	}

	public String getmMatchid() {
		return mMatchid;
	}

	public int getmNumTeams() {
		return mNumTeams;
	}

	public int getmNumWinners() {
		return mNumWinners;
	}

	public int getmRunningContestId() {
		return mRunningContestId;
	}

	public String getmTitle() {
		return mTitle;
	}

	public long getmTotalPrize() {
		return mTotalPrize;
	}
}
