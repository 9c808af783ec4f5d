// Stand-in for Firebase Analytics (measurement) internals (not served): only what the app calls.
package com.google.android.gms.internal.measurement;

// A byte string.
public class w5_2 {
}
