/*
 * Receives the "msg" and "status" JSON keys; neither field has an accessor.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

public class SASOtpResponse {
    @SerializedName("msg")
    private String Message;

    @SerializedName("status")
    private String status;
}
