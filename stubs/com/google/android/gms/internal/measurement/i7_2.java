// Stand-in for Firebase Analytics (measurement) internals (not served): only what the app calls.
package com.google.android.gms.internal.measurement;

// A message schema: c writes the message through the writer.
public interface i7_2 {
    void c(Object message, Object writer);
}
