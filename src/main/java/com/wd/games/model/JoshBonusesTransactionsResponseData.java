/*
 * Carries one bonus transaction entry. Gson fills it from JSON through the @SerializedName keys,
 * and it moves between Android components as a Parcel. CREATOR rebuilds an instance through the
 * Parcel constructor, which must read the fields in exactly the order writeToParcel writes them.
 * dateTitle is not written to the Parcel, so it has to be set again after a round trip.
 */
package com.wd.games.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class JoshBonusesTransactionsResponseData implements Parcelable {

    @SerializedName("cash")
    private float cash;

    @SerializedName("bonus")
    private float bonus;

    @SerializedName("createdAt")
    private long createdAt;

    @SerializedName("name")
    private String name;

    @SerializedName("whenExpiry")
    private long whenExpiry;

    @SerializedName("isEnabled")
    private int isEnabled;

    @SerializedName("cashLocked")
    private float cashLocked;

    /**
     * Only setDateTitle fills this field, and the Parcel round trip drops it, so a copy rebuilt by
     * CREATOR holds null here.
     */
    private String dateTitle;

    /**
     * Android uses this to recreate instances and arrays from a Parcel; createFromParcel simply
     * hands the Parcel to the constructor below.
     */
    public static final Creator<JoshBonusesTransactionsResponseData> CREATOR = new Creator<JoshBonusesTransactionsResponseData>() {
        @Override
        public JoshBonusesTransactionsResponseData createFromParcel(Parcel in) {
            return new JoshBonusesTransactionsResponseData(in);
        }

        @Override
        public JoshBonusesTransactionsResponseData[] newArray(int size) {
            return new JoshBonusesTransactionsResponseData[size];
        }
    };

    /**
     * Reads seven values in the order float, float, long, String, long, int, float, matching
     * writeToParcel; swapping any two reads shifts every later field, and dateTitle stays null.
     */
    public JoshBonusesTransactionsResponseData(Parcel in) {
        cash = in.readFloat();
        bonus = in.readFloat();
        createdAt = in.readLong();
        name = in.readString();
        whenExpiry = in.readLong();
        isEnabled = in.readInt();
        cashLocked = in.readFloat();
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are placed in the Parcel, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Keep this write order in step with the Parcel constructor; adding a field means adding
        // it at the same position in both.
        dest.writeFloat(cash);
        dest.writeFloat(bonus);
        dest.writeLong(createdAt);
        dest.writeString(name);
        dest.writeLong(whenExpiry);
        dest.writeInt(isEnabled);
        dest.writeFloat(cashLocked);
    }

    public float getBonus() { return bonus; }

    public float getCash() { return cash; }

    public float getCashLocked() { return cashLocked; }

    public long getCreatedAt() { return createdAt; }

    public String getDateTitle() { return dateTitle; }

    public int getIsEnabled() { return isEnabled; }

    public String getName() { return name; }

    public long getWhenExpiry() { return whenExpiry; }

    public void setBonus(int bonus) { this.bonus = bonus; }

    public void setCash(float cash) { this.cash = cash; }

    public void setCashLocked(float cashLocked) { this.cashLocked = cashLocked; }

    public void setCreatedAt(long createdAt) { this.createdAt = createdAt; }

    public void setDateTitle(String dateTitle) { this.dateTitle = dateTitle; }

    public void setIsEnabled(int isEnabled) { this.isEnabled = isEnabled; }

    public void setName(String name) { this.name = name; }

    public void setWhenExpiry(long whenExpiry) { this.whenExpiry = whenExpiry; }

}
