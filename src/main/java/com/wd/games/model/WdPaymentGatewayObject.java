/*
 * Describes one payment method as parsed by Gson. It holds ids and codes, a display name and image
 * URL, enable and default flags, allowed amount limits, a bonus value, a rank and a list of bank
 * detail objects. Getters expose every field, and setters cover all but pgCode.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WdPaymentGatewayObject {

    @SerializedName("bank")
    private List<ManualPGBankDetailsObject> bankList;
    @SerializedName("id")
    private String id;
    @SerializedName("code")
    private String mCode;
    /**
     * default is a Java keyword, so the field takes another name and the annotation maps it; the
     * Boolean is null when the key is absent.
     */
    @SerializedName("default")
    private Boolean mDefault;
    @SerializedName("name")
    private String mName;
    @SerializedName("isEnabled")
    private Boolean mIsEnabled;
    @SerializedName("imageUrl")
    private String mImageUrl;
    /**
     * Both limits are strings, so comparing them with an amount needs parsing first;
     * Double.parseDouble, for example, throws on null or non-numeric text.
     */
    @SerializedName("maxAllowedAmount")
    private String maxAllowedAmount;
    @SerializedName("minAllowedAmount")
    private String minAllowedAmount;
    /**
     * Primitive float, so a missing key leaves 0.0.
     */
    @SerializedName("pgBonus")
    private float pgBonus;
    @SerializedName("pgCode")
    private String pgCode;
    /**
     * Kept as a string, so sorting by it compares text: "10" sorts before "9".
     */
    @SerializedName("pspRank")
    private String pspRank;

    public List<ManualPGBankDetailsObject> getBankList() {
        return bankList;
    }

    public String getCode() {
        return mCode;
    }

    public Boolean getDefault() {
        return mDefault;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public Boolean getIsEnabled() {
        return mIsEnabled;
    }

    public String getMaxAllowedAmount() {
        return maxAllowedAmount;
    }

    public String getMinAllowedAmount() {
        return minAllowedAmount;
    }

    public String getName() {
        return mName;
    }

    public float getPgBonus() {
        return pgBonus;
    }

    public String getPgCode() {
        return pgCode;
    }

    public String getPspRank() {
        return pspRank;
    }

    public void setBankList(List<ManualPGBankDetailsObject> bankList) {
        this.bankList = bankList;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public void setIsEnabled(Boolean isEnabled) {
        mIsEnabled = isEnabled;
    }

    public void setMaxAllowedAmount(String maxAllowedAmount) {
        this.maxAllowedAmount = maxAllowedAmount;
    }

    public void setMinAllowedAmount(String minAllowedAmount) {
        this.minAllowedAmount = minAllowedAmount;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setPgBonus(float pgBonus) {
        this.pgBonus = pgBonus;
    }

    public void setPspRank(String pspRank) {
        this.pspRank = pspRank;
    }

    /**
     * Setter for mDefault; its name differs from the getter getDefault.
     */
    public void setmDefault(Boolean aDefault) {
        mDefault = aDefault;
    }
}
