/*
 * Reads the launch URL from a JSON key whose hyphen no Java field name can hold.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

public class TGPLaunchUrlResponse {
    @SerializedName("launch-url")
    private String url;

    public String getUrl() {
        return url;
    }
}
