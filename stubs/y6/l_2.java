// Stand-in for Play services internals (not served): only what the app calls.
package y6;

// A wrapper whose b is the wrapped callback.
public class l_2 {
    public Object b;
}
