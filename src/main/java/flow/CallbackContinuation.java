/*
 * Resumable state for a suspended DeviceEventSource.collect call. When resumed, it stores the
 * incoming value, sets the sign bit of resultLabel and calls collect again with a null collector
 * and this object as the continuation, returning whatever that call returns.
 */
package flow;

import app.coroutines.CollectionTarget;
import app.device.DeviceEventSource;

public final class CallbackContinuation extends coroutine.ContinuationStep {
    public Object result;
    public int resultLabel;
    public CollectionTarget owner;
    public final DeviceEventSource delegate;

    public CallbackContinuation(DeviceEventSource delegate, continuation.ErrorSink completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.resultLabel |= Integer.MIN_VALUE;
        return delegate.collect(null, this);
    }
}
