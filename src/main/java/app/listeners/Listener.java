package app.listeners;

/**
 * A listener that only carries a target and a kind (see TaggedListener); it declares nothing.
 */
public interface Listener {
}
