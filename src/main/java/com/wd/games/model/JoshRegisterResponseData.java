/*
 * Gson fills the registration reply by JSON name. Every field is read-only, and missing keys leave
 * the ids at 0 and newSignup false.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

public class JoshRegisterResponseData {

    @SerializedName("userId")
    private int mUserId;

    @SerializedName("username")
    private String mUsername;

    @SerializedName("deviceId")
    private int mDeviceId;

    @SerializedName("oauthUserId")
    private int mOAuthUserId;

    /**
     * True only when this request created the account; false for a returning user.
     */
    @SerializedName("newSignup")
    private boolean newSignup;

    public int getmUserId() {
        return mUserId;
    }

    public String getmUsername() {
        return mUsername;
    }

    public int getmDeviceId() {
        return mDeviceId;
    }

    public int getmOAuthUserId() {
        return mOAuthUserId;
    }

    /**
     * Defaults to false when the key is absent, so a missing flag reads the same as a returning
     * user.
     */
    public boolean isNewSignup() {
        return newSignup;
    }
}
