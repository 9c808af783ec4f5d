// Stand-in for Firebase Analytics (measurement) internals (not served): only what the app calls.
package com.google.android.gms.internal.measurement;

public abstract class n5_2 implements z6_2 {
    // The serialized size under the schema.
    public abstract int a(i7_2 schema);
}
