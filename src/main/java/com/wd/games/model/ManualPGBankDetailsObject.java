/*
 * Holds bank-account and payment details that Gson fills from the JSON keys named in each
 * @SerializedName, and exposes them through plain getters and setters. It implements Serializable,
 * and every field is a String or a float, so Java serialization can write the whole object.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ManualPGBankDetailsObject implements Serializable {

    @SerializedName("accountHolderName")
    private String mAccountHolderName;

    @SerializedName("accountNumber")
    private String mAccountNumber;

    @SerializedName("accountType")
    private String mAccountType;

    @SerializedName("bankName")
    private String mBankName;

    @SerializedName("branch")
    private String mBranch;

    @SerializedName("ifscCode")
    private String mIfscCode;

    @SerializedName("type")
    private String mType;

    /**
     * Kept as the raw string from the JSON; nothing in this class decodes or checks it.
     */
    @SerializedName("qrCode")
    private String qrCode;

    /**
     * Mapped from the "rate" key; a missing key leaves 0.0, which looks the same as a real zero
     * rate.
     */
    @SerializedName("rate")
    private float cryptoRate;

    public String getAccountHolderName() {
        return mAccountHolderName;
    }

    public String getAccountNumber() {
        return mAccountNumber;
    }

    public String getAccountType() {
        return mAccountType;
    }

    public String getBankName() {
        return mBankName;
    }

    public String getBranch() {
        return mBranch;
    }

    public float getCryptoRate() {
        return cryptoRate;
    }

    public String getIfscCode() {
        return mIfscCode;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getType() {
        return mType;
    }

    public void setAccountHolderName(String accountHolderName) {
        this.mAccountHolderName = accountHolderName;
    }

    public void setAccountNumber(String accountNumber) {
        this.mAccountNumber = accountNumber;
    }

    public void setAccountType(String accountType) {
        this.mAccountType = accountType;
    }

    public void setBankName(String bankName) {
        this.mBankName = bankName;
    }

    public void setBranch(String branch) {
        this.mBranch = branch;
    }

    public void setCryptoRate(float cryptoRate) {
        this.cryptoRate = cryptoRate;
    }

    public void setIfscCode(String ifscCode) {
        this.mIfscCode = ifscCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    /**
     * Like getType, this works on the field mapped from the "type" key, not the "accountType" one.
     */
    public void setType(String type) {
        this.mType = type;
    }
}
