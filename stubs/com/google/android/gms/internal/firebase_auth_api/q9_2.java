// Stand-in for the push/in-app SDK internals shipped under this name (not served): only what the
// app calls.
package com.google.android.gms.internal.firebase_auth_api;

/** An SDK component; b is its log tag. */
public class q9_2 {
    public String b = "";
}
