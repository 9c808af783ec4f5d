/*
 * Holds the old and new password for a password change as public final fields. Both fields keep
 * their snake_case names, and the getters expose them under camelCase names.
 */
package com.wd.games.model;

import retrofit2.http.Query;

public class JoshChangePassRequestData {

    public final String old_password;
    public final String new_password;

    public JoshChangePassRequestData(@Query("old_password") String old_password, @Query("new_password") String new_password) {
        this.old_password = old_password;
        this.new_password = new_password;
    }

    public String getNewPassword() { return new_password; }

    public String getOldPassword() { return old_password; }

}
