package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * A reply that carries only a status, "ok" on success.
 */
public class JoshGenericOnlyStatusResponseData {

    @SerializedName("status")
    private String mStatus;

    public String getmStatus() {
        return mStatus;
    }
}
