/*
 * Holds a payment-gateway offer that Gson fills from the JSON keys named in each @SerializedName.
 * Every mapped field is a String, even for amounts, percentages and the expiry. A JSON number
 * therefore arrives as its text (10 becomes "10"), and callers must parse it before doing
 * arithmetic and handle null for absent keys. The two boolean flags have no @SerializedName and
 * start false. Callers set them after loading, through the public fields or their setters, which
 * touch the same fields.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

public class PgOffersResponseData {

    @SerializedName("title")
    private String mPgOfferTitle;

    @SerializedName("name")
    private String mPgOfferName;

    @SerializedName("code")
    private String mPgOfferCode;

    @SerializedName("imageUrl")
    private String mPgOfferImageUrl;

    /**
     * The "pgId" key is separate from the "id" key stored in mPgOfferId, and the two values are
     * kept apart.
     */
    @SerializedName("pgId")
    private String mPgId;

    /**
     * Unlike the Double bonusPct in OffersResponseData.OffersReward, this stays text, such as
     * "12.5", with no range check.
     */
    @SerializedName("bonusPct")
    private String mPgOfferBonusPoints;

    @SerializedName("bonusType")
    private String mPgOfferBonusType;

    @SerializedName("cash")
    private String mPgOfferCash;

    @SerializedName("maxCash")
    private String mPgOfferMaxCash;

    @SerializedName("cashPct")
    private String mPgOfferCashPct;

    @SerializedName("bonus")
    private String mPgOfferBonus;

    @SerializedName("minDeposit")
    private String mPgOfferMinDeposit;

    @SerializedName("maxDeposit")
    private String mPgOfferMaxDeposit;

    @SerializedName("maxBonus")
    private String mPgOfferMaxBonus;

    /**
     * Stored as the raw string, while OffersResponseData keeps its expireAt as a long, so the two
     * cannot be compared without conversion.
     */
    @SerializedName("expireAt")
    private String mPgOfferExpiry;

    @SerializedName("pgBonus")
    private String mPgOfferPgBonus;

    @SerializedName("promoType")
    private String mPgOfferPromoType;

    @SerializedName("id")
    private String mPgOfferId;

    /**
     * Public, and also reached through isPgCouponSelected and setPgCouponSelected; both paths read
     * and write this one field.
     */
    public boolean isPgCouponSelected = false;

    /**
     * Defaults to false and changes only when a caller sets it; nothing in this class works out
     * validity.
     */
    public boolean isValidPgCoupon=false;

    public String getmPgId() {
        return mPgId;
    }

    public String getmPgOfferBonus() {
        return mPgOfferBonus;
    }

    public String getmPgOfferBonusPoints() {
        return mPgOfferBonusPoints;
    }

    public String getmPgOfferBonusType() {
        return mPgOfferBonusType;
    }

    public String getmPgOfferCash() {
        return mPgOfferCash;
    }

    public String getmPgOfferCashPct() {
        return mPgOfferCashPct;
    }

    public String getmPgOfferCode() {
        return mPgOfferCode;
    }

    public String getmPgOfferExpiry() {
        return mPgOfferExpiry;
    }

    public String getmPgOfferId() {
        return mPgOfferId;
    }

    public String getmPgOfferImageUrl() {
        return mPgOfferImageUrl;
    }

    public String getmPgOfferMaxBonus() {
        return mPgOfferMaxBonus;
    }

    public String getmPgOfferMaxCash() {
        return mPgOfferMaxCash;
    }

    public String getmPgOfferMaxDeposit() {
        return mPgOfferMaxDeposit;
    }

    public String getmPgOfferMinDeposit() {
        return mPgOfferMinDeposit;
    }

    public String getmPgOfferName() {
        return mPgOfferName;
    }

    public String getmPgOfferPgBonus() {
        return mPgOfferPgBonus;
    }

    public String getmPgOfferPromoType() {
        return mPgOfferPromoType;
    }

    public String getmPgOfferTitle() {
        return mPgOfferTitle;
    }

    public boolean isPgCouponSelected() {
        return isPgCouponSelected;
    }

    /**
     * Returns the flag as last set; it is not derived from the offer's expiry or any other field.
     */
    public boolean isValidPgCoupon() {
        return isValidPgCoupon;
    }

    public void setPgCouponSelected(boolean pgCouponSelected) {
        isPgCouponSelected = pgCouponSelected;
    }

    /**
     * Overwrites the validity flag without looking at any offer data.
     */
    public void setValidPgCoupon(boolean validPgCoupon) {
        isValidPgCoupon = validPgCoupon;
    }

    public void setmPgId(String mPgId) {
        this.mPgId = mPgId;
    }

    public void setmPgOfferBonus(String mPgOfferBonus) {
        this.mPgOfferBonus = mPgOfferBonus;
    }

    public void setmPgOfferBonusPoints(String mPgOfferBonusPoints) {
        this.mPgOfferBonusPoints = mPgOfferBonusPoints;
    }

    public void setmPgOfferBonusType(String mPgOfferBonusType) {
        this.mPgOfferBonusType = mPgOfferBonusType;
    }

    public void setmPgOfferCash(String mPgOfferCash) {
        this.mPgOfferCash = mPgOfferCash;
    }

    public void setmPgOfferCashPct(String mPgOfferCashPct) {
        this.mPgOfferCashPct = mPgOfferCashPct;
    }

    public void setmPgOfferCode(String mPgOfferCode) {
        this.mPgOfferCode = mPgOfferCode;
    }

    public void setmPgOfferExpiry(String mPgOfferExpiry) {
        this.mPgOfferExpiry = mPgOfferExpiry;
    }

    public void setmPgOfferId(String mPgOfferId) {
        this.mPgOfferId = mPgOfferId;
    }

    public void setmPgOfferImageUrl(String mPgOfferImageUrl) {
        this.mPgOfferImageUrl = mPgOfferImageUrl;
    }

    public void setmPgOfferMaxBonus(String mPgOfferMaxBonus) {
        this.mPgOfferMaxBonus = mPgOfferMaxBonus;
    }

    public void setmPgOfferMaxCash(String mPgOfferMaxCash) {
        this.mPgOfferMaxCash = mPgOfferMaxCash;
    }

    public void setmPgOfferMaxDeposit(String mPgOfferMaxDeposit) {
        this.mPgOfferMaxDeposit = mPgOfferMaxDeposit;
    }

    public void setmPgOfferMinDeposit(String mPgOfferMinDeposit) {
        this.mPgOfferMinDeposit = mPgOfferMinDeposit;
    }

    public void setmPgOfferName(String mPgOfferName) {
        this.mPgOfferName = mPgOfferName;
    }

    public void setmPgOfferPgBonus(String mPgOfferPgBonus) {
        this.mPgOfferPgBonus = mPgOfferPgBonus;
    }

    public void setmPgOfferPromoType(String mPgOfferPromoType) {
        this.mPgOfferPromoType = mPgOfferPromoType;
    }

    /**
     * Like the other setters, this stores the value as given, with no trimming or null check.
     */
    public void setmPgOfferTitle(String mPgOfferTitle) {
        this.mPgOfferTitle = mPgOfferTitle;
    }
}
