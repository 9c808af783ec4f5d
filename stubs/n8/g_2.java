// Stand-in for Play services internals (not served): only what the app calls.
package n8;

// A task completion source.
public class g_2 {
}
