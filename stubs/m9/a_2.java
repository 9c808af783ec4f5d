// Stand-in for Play services internals (not served): only what the app calls.
package m9;

public interface a_2 {
}
