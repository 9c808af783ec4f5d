package com.wd.games.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the all-transactions history, filled by Gson and handed to the detail screen as a
 * Parcelable.
 */
public class JoshAllTransactionsResponseData implements Parcelable {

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

	@SerializedName(value = "title")
	private String mTxnTitle;

	/**
	 * Not mapped from JSON and not parceled; set by the list that groups rows by date.
	 */
	private String dateTitle;

	/**
	 * Reads in writeToParcel's order: type, id, timestamp, description, title, amount.
	 */
	public JoshAllTransactionsResponseData(Parcel parcel) {
		mTxnType = parcel.readInt();
		mTxnid = parcel.readInt();
		mTxnTimestamp = parcel.readLong();
		mTxnDesc = parcel.readString();
		mTxnTitle = parcel.readString();
		mTxnAmount = parcel.readFloat();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(mTxnType);
		dest.writeInt(mTxnid);
		dest.writeLong(mTxnTimestamp);
		dest.writeString(mTxnDesc);
		dest.writeString(mTxnTitle);
		dest.writeFloat(mTxnAmount);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<JoshAllTransactionsResponseData> CREATOR = new Creator<JoshAllTransactionsResponseData>() {
		@Override
		public JoshAllTransactionsResponseData createFromParcel(Parcel in) {
			return new JoshAllTransactionsResponseData(in);
		}

		@Override
		public JoshAllTransactionsResponseData[] newArray(int size) {
			return new JoshAllTransactionsResponseData[size];
		}
	};

	public int getmTxnid() {
		return mTxnid;
	}

	public float getmTxnAmount() {
		return mTxnAmount;
	}

	public int getmTxnType() {
		return mTxnType;
	}

	public long getmTxnTimestamp() {
		return mTxnTimestamp;
	}

	public String getmTxnDesc() {
		return mTxnDesc;
	}

	public String getmTxnTitle() {
		return mTxnTitle;
	}

	public void setDateTitle(String dateTitle) {
		this.dateTitle = dateTitle;
	}
}
