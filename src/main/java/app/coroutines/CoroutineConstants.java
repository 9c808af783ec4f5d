/*
 * Holds one shared Symbol named NULL, created once at class load.
 */
package app.coroutines;

import kotlinx.coroutines.internal.Symbol;

public abstract class CoroutineConstants {
    public static final Symbol nullType;

    static {
        nullType = new Symbol("NULL");
    }
}
