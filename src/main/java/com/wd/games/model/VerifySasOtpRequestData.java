/*
 * Builds the JSON body for a phone OTP check, mapping each field to a hyphenated key that Java
 * names cannot hold.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

public class VerifySasOtpRequestData {
    @SerializedName("phone-number")
    private String MobileNumber;
    /**
     * Gson writes an int as a JSON number, so leading zeros are lost: an entry of 0412 is sent as
     * 412.
     */
    @SerializedName("user-entered-otp")
    private int OTP;
    @SerializedName("project-name")
    private String Projectname;

    public VerifySasOtpRequestData(String mMobileNumber, String mProjectName, int mOTP) {
        this.MobileNumber = mMobileNumber;
        this.Projectname = mProjectName;
        this.OTP = mOTP;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public int getOTP() {
        return OTP;
    }

    public String getProjectname() {
        return Projectname;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public void setOTP(int OTP) {
        this.OTP = OTP;
    }

    public void setProjectname(String projectname) {
        Projectname = projectname;
    }
}
