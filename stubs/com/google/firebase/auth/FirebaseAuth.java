// Stand-in for Firebase Auth (not served by a registry): only what the app calls.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Signs in a phone credential whose code matches the one the stand-in's verification issued. */
public class FirebaseAuth {
    private static FirebaseAuth instance;
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        PhoneAuthCredential phone = (PhoneAuthCredential) credential;
        String phoneNumber = PhoneAuthProvider.phoneFor(phone.getVerificationId(), phone.getSmsCode());
        if (phoneNumber == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                    "The verification code is invalid."));
        }
        currentUser = new FirebaseUser(phoneNumber);
        final FirebaseUser user = currentUser;
        return Tasks.forResult(new AuthResult() {
            public FirebaseUser getUser() { return user; }
            public AuthCredential getCredential() { return credential; }
        });
    }
}
