/*
 * Holds one KYC document record that Gson fills from the server reply. Every field also has a
 * setter, so the app can build or adjust a record itself. isKYCApproved is the only derived value:
 * it tests the numeric status against 1, so any other number counts as not approved, including the
 * 0 left when the key is missing.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * One uploaded KYC document side. An approval status of 1 means approved. kycDocumentType is not
 * sent by the server; the app derives it from idType ("1" Aadhaar, "2" PAN).
 */
public class JoshKycResponseData {

    @SerializedName("id")
    private int id;

    /**
     * Held as a String although it carries numeric codes, so comparisons must be on text, such as
     * equals("1"), not ==.
     */
    @SerializedName("idType")
    private String idType;

    @SerializedName("idFileUrl")
    private String idFileURL;

    @SerializedName("idApprovalStatus")
    private int idApprovalStatus;

    @SerializedName("idDescription")
    private String idDescription;

    @SerializedName("rejectReason")
    private String rejectReason;

    @SerializedName("rejectDescription")
    private String rejectDescription;

    private String kycDocumentType;

    public int getId() {
        return id;
    }

    public String getIdType() {
        return idType;
    }

    public String getIdFileURL() {
        return idFileURL;
    }

    public int getIdApprovalStatus() {
        return idApprovalStatus;
    }

    public String getIdDescription() {
        return idDescription;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getRejectDescription() {
        return rejectDescription;
    }

    public String getKycDocumentType() {
        return kycDocumentType;
    }

    /**
     * Example: a status of 1 gives true, while 0, 2 or any other number gives false.
     */
    public boolean isKYCApproved() {
        return idApprovalStatus == 1;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setIdFileURL(String idFileURL) {
        this.idFileURL = idFileURL;
    }

    public void setIdApprovalStatus(int idApprovalStatus) {
        this.idApprovalStatus = idApprovalStatus;
    }

    public void setIdDescription(String idDescription) {
        this.idDescription = idDescription;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setRejectDescription(String rejectDescription) {
        this.rejectDescription = rejectDescription;
    }

    /**
     * Gson sets this field only from a key named kycDocumentType; otherwise this setter is what
     * gives it a value.
     */
    public void setKycDocumentType(String kycDocumentType) {
        this.kycDocumentType = kycDocumentType;
    }
}
