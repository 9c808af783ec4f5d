/*
 * Gson-mapped response pairing an id with the list found under the "kyc" key, whose entries are
 * JoshKycResponseData; both fields can be replaced through setters.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class KycResponseDetailsData {
    @SerializedName("id")
    private String id;

    /**
     * Gson leaves this null, not empty, when the "kyc" key is absent from the JSON.
     */
    @SerializedName("kyc")
    private ArrayList<JoshKycResponseData> kycList;

    public String getId() {
        return id;
    }

    public ArrayList<JoshKycResponseData> getKycList() {
        return kycList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKycList(ArrayList<JoshKycResponseData> kycList) {
        this.kycList = kycList;
    }
}
