/*
 * Pairs a coroutine context with a throwable. Every context operation forwards unchanged to the
 * delegate, so the cause never affects lookups, folding or combining.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextWithThrowable implements CoroutineContext {
    public final Throwable cause;
    public final CoroutineContext delegate;

    public ContextWithThrowable(CoroutineContext delegate, Throwable cause) {
        this.cause = cause;
        this.delegate = delegate;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return delegate.fold(initial, operation);
    }

    @Override
    public final Element get(Key key) {
        return delegate.get(key);
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        // Like plus, this returns the delegate's result, which no longer carries the cause.
        return delegate.minusKey(key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return delegate.plus(context);
    }
}
