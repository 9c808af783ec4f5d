/*
 * Mutable holder for an access token, a credential and an install key, all set by the constructor
 * and each replaceable through its own setter.
 */
package com.wd.games.model;

public  class JoshLoginRequestData {

    private String  accessToken;
    private String  credential;
    private String  install_key;

    /**
     * Nothing is checked, so any argument may be null and will be stored as given.
     */
    public JoshLoginRequestData(String accessToken, String credential, String install_key) {
        this.accessToken = accessToken;
        this.credential = credential;
        this.install_key = install_key;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getCredential() {
        return credential;
    }

    public String getInstall_key() {
        return install_key;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setCredential(String credential) {
        this.credential = credential;
    }

    public void setInstall_key(String install_key) {
        this.install_key = install_key;
    }
}
