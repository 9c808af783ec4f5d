package com.wd.games.model;

/**
 * Body of the push-token upload. All fields are fixed at construction.
 */
public class JoshFCMTokenUpdateRequestData {

    public final String token_type;
    public final String token;
    public final String install_key;
    public final int version_code;

    public JoshFCMTokenUpdateRequestData(String token_type, String token, String install_key, int version_code) {
        this.token_type = token_type;
        this.token = token;
        this.install_key = install_key;
        this.version_code = version_code;
    }
}
