// Stand-in for Firebase Auth internals (not served): only what the app calls.
package com.google.android.gms.internal.firebase_auth_api;

import app.delegate.k_2;

// A remote call run against a client, completing the given source.
public interface u0_2 {
    void o(k_2 client, Object completionSource);
}
