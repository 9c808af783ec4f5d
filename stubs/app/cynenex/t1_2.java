// Stand-in for Firebase Analytics (measurement) internals (not served): only what the app calls.
package app.cynenex;

// Consent types.
public enum t1_2 {
    AD_STORAGE,
    ANALYTICS_STORAGE
}
