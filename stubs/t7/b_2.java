// Stand-in for Firebase Analytics (measurement) internals (not served): only what the app calls.
package t7;

// The measurement clock.
public class b_2 {
}
