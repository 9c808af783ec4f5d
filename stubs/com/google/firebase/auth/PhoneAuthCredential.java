// Stand-in for Firebase Auth (not served by a registry): only what the app calls.
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
    private final String verificationId;
    private final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    public String getVerificationId() {
        return verificationId;
    }

    public String getSmsCode() {
        return smsCode;
    }
}
