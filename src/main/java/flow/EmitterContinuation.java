/*
 * Resumable state for a suspended EmitterFlow.emit call. invokeSuspend stores the resumed value,
 * sets the sign bit of label and re-enters emit with a null value and this continuation, returning
 * what emit returns.
 */
package flow;

public final class EmitterContinuation extends coroutine.ContinuationStep {
    public Object result;
    public int label;
    public Object lastValue;
    public EmitterFlow owner;
    public final EmitterFlow delegate;

    public EmitterContinuation(EmitterFlow delegate, continuation.ErrorSink completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return delegate.emit(null, this);
    }
}
