// Stand-in for Firebase Auth (not served by a registry): only what the app calls.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();

    AuthCredential getCredential();
}
