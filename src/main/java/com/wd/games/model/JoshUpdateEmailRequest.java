/*
 * Immutable request carrying one email string, exposed both as a public field and through
 * getEmail.
 */
package com.wd.games.model;

public class JoshUpdateEmailRequest {

    public final String email;

    public JoshUpdateEmailRequest(String email)
    {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
