/*
 * Holds the JSON error body of a failed server call as Gson maps it. Each of the four string keys
 * fills one field, a key the body lacks leaves its field null, and the getters only read, so
 * nothing here picks which text to show.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model class representing the error body the server sends with a failed call.
 */
public class AIOErrorResponse {

    @SerializedName("message")
    private String mMessage;

    @SerializedName("errorString")
    private String mErrorString;

    @SerializedName("errorCode")
    private String mErrorCode;

    @SerializedName("error")
    private String mError;

    public String getmMessage() {
        return mMessage;
    }

    public String getmErrorString() {
        return mErrorString;
    }

    public String getmErrorCode() {
        return mErrorCode;
    }

    public String getmError() {
        return mError;
    }
}
