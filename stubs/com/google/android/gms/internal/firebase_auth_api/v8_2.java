// Stand-in for Firebase Auth internals (not served): only what the app calls.
package com.google.android.gms.internal.firebase_auth_api;

import com.google.android.gms.common.api.Status;

public interface v8_2 {
    void b(Status status);
}
