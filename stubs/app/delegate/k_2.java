// Stand-in for Play services internals (not served): only what the app calls.
package app.delegate;

// A Play services API client.
public class k_2 {
}
