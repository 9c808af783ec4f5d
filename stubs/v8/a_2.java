// Stand-in for Play services internals (not served): only what the app calls.
package v8;

public interface a_2 {
}
