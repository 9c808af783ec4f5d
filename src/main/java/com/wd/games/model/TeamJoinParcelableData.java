/*
 * Carries a contest's join details between Android components as a Parcelable. The eight-value
 * constructor fills the fields and writeToParcel flattens them. CREATOR rebuilds an object through
 * the Parcel constructor, which reads the values back in the same order. Getters then expose each
 * value.
 */
package com.wd.games.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TeamJoinParcelableData implements Parcelable {
    private int mContestId;
    private String mContestType;
    private int mRunningContestId;
    private int mMatchid;
    private String mMatchTitle;
    private int mEntryFees;
    private int mNumTeams;
    private long mTotalPrize;

    /**
     * The third argument, contestCategoryId, is stored in mRunningContestId and read back by
     * getmRunningContestId.
     */
    public TeamJoinParcelableData(int contestId,
                                  String contestType,
                                  int contestCategoryId,
                                  int matchid,
                                  String matchTitle,
                                  int entryFees,
                                  int numTeams,
                                  long totalPrize)
    {
        mContestId = contestId;
        mContestType = contestType;
        mRunningContestId = contestCategoryId;
        mMatchid = matchid;
        mMatchTitle = matchTitle;
        mEntryFees = entryFees;
        mNumTeams = numTeams;
        mTotalPrize = totalPrize;
    }

    @Override
    public int describeContents() {
        // Returns zero because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order must match the read order in the Parcel constructor exactly: int,
        // String, int, int, String, int, int, long. A new field must go at the same position in
        // both places, or every later value is read from the wrong slot.
        parcel.writeInt(mContestId);
        parcel.writeString(mContestType);
        parcel.writeInt(mRunningContestId);
        parcel.writeInt(mMatchid);
        parcel.writeString(mMatchTitle);
        parcel.writeInt(mEntryFees);
        parcel.writeInt(mNumTeams);
        parcel.writeLong(mTotalPrize);
    }

    /**
     * Android finds this static field by name to rebuild the object from a Parcel; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<TeamJoinParcelableData> CREATOR = new Creator<TeamJoinParcelableData>() {
        @Override
        public TeamJoinParcelableData createFromParcel(Parcel parcel) {
            return new TeamJoinParcelableData(parcel);
        }

        @Override
        public TeamJoinParcelableData[] newArray(int i) {
            return new TeamJoinParcelableData[i];
        }
    };
    public TeamJoinParcelableData(Parcel parcel)
    {
        mContestId =  parcel.readInt();
        mContestType =  parcel.readString();
        mRunningContestId =  parcel.readInt();
        mMatchid =  parcel.readInt();
        mMatchTitle =  parcel.readString();
        mEntryFees =  parcel.readInt();
        mNumTeams =  parcel.readInt();
        mTotalPrize =  parcel.readLong();
    }


    public int getmContestId() {
        return mContestId;
    }

    public String getmContestType() {
        return mContestType;
    }

    public int getmEntryFees() {
        return mEntryFees;
    }

    public String getmMatchTitle() {
        return mMatchTitle;
    }

    public int getmMatchid() {
        return mMatchid;
    }

    public int getmNumTeams() {
        return mNumTeams;
    }

    public int getmRunningContestId() {
        return mRunningContestId;
    }

    public long getmTotalPrize() {
        return mTotalPrize;
    }
}
