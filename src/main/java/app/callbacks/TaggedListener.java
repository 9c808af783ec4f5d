/*
 * Listener that holds a target object and an integer kind, both set once at construction.
 */
package app.callbacks;

import app.listeners.Listener;

public final class TaggedListener
implements Listener {
    public final int kind;
    public final Object target;

    public TaggedListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
