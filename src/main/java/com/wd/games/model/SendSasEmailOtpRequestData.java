/*
 * Request body holding an email and a project name. The hyphenated "project-name" key is not a
 * legal Java identifier, so @SerializedName supplies it.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

public class SendSasEmailOtpRequestData {
    @SerializedName("email")
    String email;
    @SerializedName("project-name")
    String ProjectName;

    public SendSasEmailOtpRequestData(String email, String projectName) {
        this.email = email;
        ProjectName = projectName;
    }
}
