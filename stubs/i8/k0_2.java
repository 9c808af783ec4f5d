// Stand-in for Firebase Analytics (measurement) internals (not served): only what the app calls.
package i8;

// The measurement logger; I is the verbose channel.
public class k0_2 {
    public Channel I;

    public interface Channel {
        void c(Object value, String message);

        void d(String message);
    }
}
