// Stand-in for Firebase Auth internals (not served): only what the app calls.
package com.google.android.gms.internal.firebase_auth_api;

import app.delegate.k_2;

public class w8_2 extends k_2 {
}
