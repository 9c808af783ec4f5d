/*
 * Mutable pair of a DelegatingLogger and an argument array, held in public fields with no checks,
 * so either may be null.
 */
package holder;

import app.deposit.DelegatingLogger;

public final class InvocationHolder {
    public DelegatingLogger callback;
    public Object[] arguments;
}
