// Stand-in for Firebase Auth internals (not served): only what the app calls.
package com.google.android.gms.internal.firebase_auth_api;

public interface i8_2 {
    void j(w8_2 client, n8.g_2 completionSource);
}
