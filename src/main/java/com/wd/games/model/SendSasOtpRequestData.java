/*
 * Request body pairing a phone number with a project name under the keys "phone-number" and
 * "project-name". Only @SerializedName can produce these keys, because hyphens cannot appear in
 * Java field names. The setters let one instance be reused for another number or project.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

public class SendSasOtpRequestData {
    @SerializedName("phone-number")
    String PhoneNumber;

    @SerializedName("project-name")
    String ProjectName;

    public SendSasOtpRequestData(String phoneNumber, String projectName) {
        PhoneNumber = phoneNumber;
        ProjectName = projectName;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }
}
