package listeners;

/**
 * Marks the listener the spin wheel is given for the end of a round (TeenPattiCallback kind 1).
 * The wheel keeps it; it declares no callback.
 */
public interface ResponseListener {
}
