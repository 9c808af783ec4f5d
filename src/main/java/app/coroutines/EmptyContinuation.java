/*
 * Provides one shared continuation whose context is the empty coroutine context.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.coroutines.Continuation;

public final class EmptyContinuation implements Continuation {
    public static final EmptyContinuation INSTANCE;
    public static final EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;

    static {
        INSTANCE = new EmptyContinuation();
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyContinuation.context;
    }

    /**
     * Any result or exception passed to it is dropped without effect.
     */
    @Override
    public final void resumeWith(Object result) {
    }
}
