/*
 * Holds the Gson-parsed reply to an OTP check: a token, its exp value kept as a string, a new-user
 * flag and a status string.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

public class VerifySASOtpResponse {
    @SerializedName("token")
    private String token;
    @SerializedName("exp")
    private String exp;
    /**
     * Boxed Boolean: null when the key is missing, so unboxing it to boolean needs a null check
     * first.
     */
    @SerializedName("isNewUser")
    private Boolean isNewUser;
    @SerializedName("status")
    private String status;

    public String getExp() {
        return exp;
    }

    public Boolean getNewUser() {
        return isNewUser;
    }

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public void setExp(String mExp) {
        this.exp = mExp;
    }

    public void setNewUser(Boolean newUser) {
        isNewUser = newUser;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
