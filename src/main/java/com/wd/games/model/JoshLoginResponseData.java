/*
 * Login reply mapped by Gson: the login token, the username and the numeric user id. There are no
 * setters, so these are read-only once parsed.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

public class JoshLoginResponseData {

    @SerializedName("token")
    private String mLoginToken;

    @SerializedName("username")
    private String mUsername;

    @SerializedName("userId")
    private int mUserId;

    public String getmLoginToken() {
        return mLoginToken;
    }

    public String getmUsername() {
        return mUsername;
    }

    public int getmUserId() {
        return mUserId;
    }
}
