/*
 * Bundles access token, username, user id and password, all set once by the constructor; with no
 * getters, these fields are reachable only through reflection such as JSON serialization.
 */
package com.wd.games.model;

public class ResetPwdRequestData {
    private String accessToken;
    private String username;

    public ResetPwdRequestData(String accessToken, String username, int userId, String password) {
        this.accessToken = accessToken;
        this.username = username;
        this.userId = userId;
        this.password = password;
    }

    private int userId;
    private String password;
}
