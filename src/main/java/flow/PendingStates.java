/*
 * Two named marker objects; as separate instances they can be told apart from each other and from
 * ordinary values by reference comparison.
 */
package flow;

import kotlinx.coroutines.internal.Symbol;

public abstract class PendingStates {
    public static final Symbol NONE = new Symbol("NONE");
    public static final Symbol PENDING = new Symbol("PENDING");
}
