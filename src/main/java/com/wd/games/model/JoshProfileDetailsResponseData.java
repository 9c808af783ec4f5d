/*
 * Carries the user's profile in two ways: Gson fills it from JSON, and the Parcel constructor with
 * writeToParcel carries it between screens. The two Parcel methods must stay in lock-step, because
 * a Parcel holds no field names and each read takes whatever value comes next. Booleans cross the
 * Parcel as ints 1 and 0, and the KYC types as a string list. After parsing, only the email and
 * its verified flag can be changed.
 */
package com.wd.games.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's profile, filled by Gson and handed to the edit screen as a Parcelable.
 */
public class JoshProfileDetailsResponseData implements Parcelable {

    @SerializedName("firstName")
    private String mFirstName;

    @SerializedName("lastName")
    private String mLastname;

    @SerializedName("username")
    private String mUserName;

    /**
     * 1 once the user has changed the generated username.
     */
    @SerializedName("usernameIsUpdated")
    private int usernameIsupdated;

    @SerializedName("email")
    private String mEmail;

    /**
     * A JSON boolean, unlike usernameIsUpdated, which is an int flag. The Parcel therefore carries
     * this one as 1 or 0 and the other as its raw int.
     */
    @SerializedName("emailVerified")
    private boolean emailVerified;

    @SerializedName("phoneNumber")
    private String mPhoneNumber;

    @SerializedName("dateOfBirth")
    private String mDateOfBirth;

    @SerializedName("gender")
    private String mSex;

    @SerializedName("address")
    private String mAddress;

    @SerializedName("city")
    private String mCity;

    @SerializedName("state")
    private String mState;

    @SerializedName("country")
    private String mCountry;

    @SerializedName("pincode")
    private String mPinCode;

    @SerializedName("profilePicUrl")
    private String mProfilePicUrl;

    @SerializedName("isKycVerified")
    private boolean mIsKycVerified;

    @SerializedName("isBankAcctVerified")
    private boolean mIsBankAcctVerified;

    /**
     * The KYC document types the user has submitted, oldest first.
     */
    @SerializedName("kycs")
    private List<String> mKycs = new ArrayList<>();

    /**
     * The withdrawal service charge in percent, as text.
     */
    @SerializedName("commissionPct")
    private String mCommisionPct;

    /**
     * Read as an int, so it is 0 when the key is absent, the same as zero free withdrawals.
     */
    @SerializedName("freeWithdrawals")
    private int mFreeWithdrawals;

    /**
     * "weekly" when the free withdrawals are counted per week.
     */
    @SerializedName("wdCommissionFrequency")
    private String wdCommissionFrequency;

    /**
     * "yes" when the loyalty program is on for this user.
     */
    @SerializedName("loyaltyLevelEnabled")
    private String loyaltyLevelEnabled;

    /**
     * Not parceled, so it is null after the profile has been passed between screens.
     */
    @SerializedName("loyaltyProfile")
    private LoyaltyProfileData loyaltyProfile;

    /**
     * Reads in writeToParcel's order. Adding a field means changing both methods.
     */
    public JoshProfileDetailsResponseData(Parcel in) {
        // Each read must match the write at the same position in writeToParcel; for example,
        // usernameIsupdated is the fourth value in both. Swapping one pair would hand every later
        // field the wrong value.
        mFirstName = in.readString();
        mLastname = in.readString();
        mUserName = in.readString();
        usernameIsupdated = in.readInt();
        mEmail = in.readString();
        // Example: a written 1 gives true, and 0 gives false.
        emailVerified = in.readInt() == 1;
        mPhoneNumber = in.readString();
        mDateOfBirth = in.readString();
        mSex = in.readString();
        mAddress = in.readString();
        mCity = in.readString();
        mState = in.readString();
        mCountry = in.readString();
        mPinCode = in.readString();
        mProfilePicUrl = in.readString();
        mIsKycVerified = in.readInt() == 1;
        mIsBankAcctVerified = in.readInt() == 1;
        mKycs = in.createStringArrayList();
        // Kept as text, so any arithmetic on the percent needs the caller to parse it first.
        mCommisionPct = in.readString();
        mFreeWithdrawals = in.readInt();
        wdCommissionFrequency = in.readString();
        loyaltyLevelEnabled = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mFirstName);
        dest.writeString(mLastname);
        dest.writeString(mUserName);
        dest.writeInt(usernameIsupdated);
        dest.writeString(mEmail);
        // Booleans are written as 1 for true and 0 for false, and the constructor turns them back
        // by testing for 1.
        dest.writeInt(emailVerified ? 1 : 0);
        dest.writeString(mPhoneNumber);
        dest.writeString(mDateOfBirth);
        dest.writeString(mSex);
        dest.writeString(mAddress);
        dest.writeString(mCity);
        dest.writeString(mState);
        dest.writeString(mCountry);
        dest.writeString(mPinCode);
        dest.writeString(mProfilePicUrl);
        dest.writeInt(mIsKycVerified ? 1 : 0);
        dest.writeInt(mIsBankAcctVerified ? 1 : 0);
        // A null mKycs is written as a null list, and createStringArrayList then reads it back as
        // null, so the empty list from the field declaration does not survive that case.
        dest.writeStringList(mKycs);
        dest.writeString(mCommisionPct);
        dest.writeInt(mFreeWithdrawals);
        dest.writeString(wdCommissionFrequency);
        dest.writeString(loyaltyLevelEnabled);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild the object from a Parcel and to
     * make typed arrays of it.
     */
    public static final Creator<JoshProfileDetailsResponseData> CREATOR = new Creator<JoshProfileDetailsResponseData>() {
        @Override
        public JoshProfileDetailsResponseData createFromParcel(Parcel in) {
            return new JoshProfileDetailsResponseData(in);
        }

        @Override
        public JoshProfileDetailsResponseData[] newArray(int size) {
            return new JoshProfileDetailsResponseData[size];
        }
    };

    public String getmFirstName() {
        return mFirstName;
    }

    public String getmLastname() {
        return mLastname;
    }

    public String getmUserName() {
        return mUserName;
    }

    public int getUsernameIsupdated() {
        return usernameIsupdated;
    }

    public String getmEmail() {
        return mEmail;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    /**
     * Together with setmEmail, this is the only way to change the object after parsing. Both
     * fields are written to the Parcel, so a change made here is carried along when the profile is
     * passed on.
     */
    public void setEmailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public void setmEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public String getmPhoneNumber() {
        return mPhoneNumber;
    }

    public String getmDateOfBirth() {
        return mDateOfBirth;
    }

    public String getmSex() {
        return mSex;
    }

    public String getmAddress() {
        return mAddress;
    }

    public String getmCity() {
        return mCity;
    }

    public String getmState() {
        return mState;
    }

    public String getmCountry() {
        return mCountry;
    }

    public String getmPinCode() {
        return mPinCode;
    }

    public String getmProfilePicUrl() {
        return mProfilePicUrl;
    }

    public boolean ismIsKycVerified() {
        return mIsKycVerified;
    }

    public boolean ismIsBankAcctVerified() {
        return mIsBankAcctVerified;
    }

    /**
     * Returns the live list, not a copy, so a caller's changes show up in this object.
     */
    public List<String> getmKycs() {
        return mKycs;
    }

    public String getmCommisionPct() {
        return mCommisionPct;
    }

    public int getmFreeWithdrawals() {
        return mFreeWithdrawals;
    }

    public String getWdCommissionFrequency() {
        return wdCommissionFrequency;
    }

    public String getLoyaltyLevelEnabled() {
        return loyaltyLevelEnabled;
    }

    public LoyaltyProfileData getLoyaltyProfile() {
        return loyaltyProfile;
    }
}
