/*
 * Wraps the isSasEnable flag as a boxed Boolean that stays null when the key is absent, so callers
 * that unbox it must check for null first.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

public class SasEnabledResponse {

    @SerializedName("isSasEnable")
    private Boolean isSasEnable;

    public Boolean getSasEnable() {
        return isSasEnable;
    }

    public void setSasEnable(Boolean sasEnable) {
        isSasEnable = sasEnable;
    }
}
