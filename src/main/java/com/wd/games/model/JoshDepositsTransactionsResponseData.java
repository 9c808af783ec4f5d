/*
 * Holds one deposit transaction. Gson maps the JSON keys id, amount and status onto the m-prefixed
 * fields, and the object moves between Android components as a Parcel. The Parcel constructor and
 * writeToParcel must keep the same order: int, float, int, String, String, long, String. dateTitle
 * is not parcelled, so instances rebuilt through CREATOR start with it null until setDateTitle
 * sets it.
 */
package com.wd.games.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class JoshDepositsTransactionsResponseData implements Parcelable {

    @SerializedName("id")
    private int mTxnid;

    @SerializedName("amount")
    private float mTxnAmount;

    @SerializedName("status")
    private int mStatus;

    @SerializedName("orderId")
    private String orderId;

    @SerializedName("pgOrderId")
    private String pgOrderId;

    @SerializedName("timestamp")
    private long timestamp;

    @SerializedName("pgName")
    private String pgName;

    /**
     * Neither constructor sets this field; it is set only through setDateTitle.
     */
    private String dateTitle;

    /**
     * Android calls createFromParcel to rebuild one entry and newArray to size arrays of them.
     */
    public static final Creator<JoshDepositsTransactionsResponseData> CREATOR = new Creator<JoshDepositsTransactionsResponseData>() {
        @Override
        public JoshDepositsTransactionsResponseData createFromParcel(Parcel in) {
            return new JoshDepositsTransactionsResponseData(in);
        }

        @Override
        public JoshDepositsTransactionsResponseData[] newArray(int size) {
            return new JoshDepositsTransactionsResponseData[size];
        }
    };

    /**
     * Each read must match the type written at the same position. For example, reading a long
     * where the int id was written would consume the amount's bytes as well, and every later field
     * would be corrupted.
     */
    public JoshDepositsTransactionsResponseData(Parcel in) {
        mTxnid = in.readInt();
        mTxnAmount = in.readFloat();
        mStatus = in.readInt();
        orderId = in.readString();
        pgOrderId = in.readString();
        timestamp = in.readLong();
        pgName = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The write order here must mirror the constructor above field for field.
        dest.writeInt(mTxnid);
        dest.writeFloat(mTxnAmount);
        dest.writeInt(mStatus);
        dest.writeString(orderId);
        dest.writeString(pgOrderId);
        dest.writeLong(timestamp);
        dest.writeString(pgName);
    }

    public String getDateTitle() { return dateTitle; }

    public String getPgName() { return pgName; }

    public long getTimestamp() { return timestamp; }

    public int getmStatus() { return mStatus; }

    public float getmTxnAmount() { return mTxnAmount; }

    public int getmTxnid() { return mTxnid; }

    public void setDateTitle(String dateTitle) { this.dateTitle = dateTitle; }

    public void setPgName(String pgName) { this.pgName = pgName; }

}
