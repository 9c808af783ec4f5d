/*
 * One winnings transaction parsed from JSON, with id, amount, type, creation time and description;
 * it can travel between Android components as a Parcelable.
 */
package com.wd.games.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AIOWinningsTransactionsResponseData implements Parcelable {

	@SerializedName(value = "id")
	private int mTxnid;

	@SerializedName(value = "amount")
	private float mTxnAmount;

	@SerializedName(value = "txnType")
	private int mTxnType;

	@SerializedName(value = "createdAt")
	private long mTxnTimestamp;

	@SerializedName(value = "description")
	private String mTxnDesc;

	/**
	 * dateTitle has no JSON key and is never written to the parcel, so an object rebuilt from a
	 * Parcel has it null.
	 */
	private String dateTitle;

	public String getDateTitle() {
		return dateTitle;
	}

	public void setDateTitle(String dateTitle) {
		this.dateTitle = dateTitle;
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them: int type, int id, long
	 * timestamp, String description, float amount. Change one method without the other and the
	 * fields are read at the wrong positions.
	 */
	public AIOWinningsTransactionsResponseData(Parcel parcel) {
		mTxnType = parcel.readInt();
		mTxnid = parcel.readInt();
		mTxnTimestamp = parcel.readLong();
		mTxnDesc = parcel.readString();
		mTxnAmount = parcel.readFloat();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(mTxnType);
		dest.writeInt(mTxnid);
		dest.writeLong(mTxnTimestamp);
		dest.writeString(mTxnDesc);
		dest.writeFloat(mTxnAmount);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android uses CREATOR to rebuild instances and typed arrays from a Parcel.
	 */
	public static final Creator<AIOWinningsTransactionsResponseData> CREATOR = new Creator<AIOWinningsTransactionsResponseData>() {
		@Override
		public AIOWinningsTransactionsResponseData createFromParcel(Parcel in) {
			return new AIOWinningsTransactionsResponseData(in);
		}

		@Override
		public AIOWinningsTransactionsResponseData[] newArray(int size) {
			return new AIOWinningsTransactionsResponseData[size];
		}
	};

	public int getmTxnType() {
		return mTxnType;
	}

	public int getmTxnid() {
		return mTxnid;
	}

	public float getmTxnAmount() {
		return mTxnAmount;
	}

	public long getmTxnTimestamp() {
		return mTxnTimestamp;
	}

	public String getmTxnDesc() {
		return mTxnDesc;
	}
}
