/*
 * Gson model of an activation flag and two key strings. Gson treats each dotted SerializedName as
 * one literal member name, not a nested path, so the JSON must use these exact flat keys. Only the
 * flag has a setter.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

public class FingerprintActivation {
    @SerializedName("player360")
    private boolean player360;

    @SerializedName("player360.publicKey")
    private String publicKey ;

    @SerializedName("player360.fingerprint.publicKey")
    private String fingerprintKey;

    public boolean getPlayer360() {
        return player360;
    }

    public void setPlayer360(boolean player360) {
        this.player360 = player360;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getFingerPrintKey() {
        return fingerprintKey;
    }
}
