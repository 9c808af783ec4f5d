/*
 * Immutable request carrying one username string, exposed both as a public field and through
 * getUsername.
 */
package com.wd.games.model;

public class JoshUpdateUsernameRequest {

    public final String username;

    public JoshUpdateUsernameRequest(String username)
    {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
