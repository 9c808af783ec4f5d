// Stand-in for Firebase Analytics (measurement) internals (not served): only what the app calls.
package i8;

// Where a consent value came from; a is its one-character code.
public enum h_2 {
    UNSET('0'),
    API('1'),
    MANIFEST('2'),
    INITIALIZATION('3'),
    TCF('4');

    public final char a;

    h_2(char a) {
        this.a = a;
    }
}
