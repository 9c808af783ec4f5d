// Stand-in for Firebase measurement internals (shaded Guava ToStringHelper; not served): only what the app calls.
package holders;

public final class Envelope {
    public Object value;
    public Envelope next;
}
