/*
 * Builds the JSON body for an email OTP check from an email, a project name and a numeric code,
 * all set once in the constructor.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

public class VerifySasEmailOtpRequestData {
    @SerializedName("email")
    String email;
    @SerializedName("project-name")
    String ProjectName;
    @SerializedName("code")
    int code;

    public VerifySasEmailOtpRequestData(String email, String projectName, int code)
    {
        this.email = email;
        this.ProjectName = projectName;
        this.code = code;
    }
}
