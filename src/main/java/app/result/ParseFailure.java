package app.result;

public final class ParseFailure extends ResultError {
    public ParseFailure(String type, String message) {
        super(type, message);
    }

    // Bits of mask choose default values in place of type and message; marker picks which defaults apply.
    public ParseFailure(String type, String message, int mask, int marker) {
        // With marker 15, bit 1 swaps type and bit 2 swaps message for "Unknown"; any other marker
        // keeps type, and bit 2 gives the parse text.
        super(
                marker != 15 ? type : ((mask & 1) != 0 ? "Unknown" : type),
                marker != 15 ?
                        ((mask & 2) != 0 ? "Response cannot be parsed" : message)
                        : ((mask & 2) != 0 ? "Unknown" : message)
        );
    }
}
