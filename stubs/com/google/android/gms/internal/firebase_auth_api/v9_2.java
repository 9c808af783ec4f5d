// Stand-in for Firebase Auth internals (not served): only what the app calls.
package com.google.android.gms.internal.firebase_auth_api;

// Phone verification callbacks: b gets a message, l gets a credential.
public interface v9_2 {
    void b(String message);

    void l(m9_2 credential);
}
