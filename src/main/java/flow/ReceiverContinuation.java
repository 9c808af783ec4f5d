/*
 * Resumable state for a suspended ReceiverFlow.emit call. On resume it stores the value, sets the
 * sign bit of label and re-enters emit with a null value and itself.
 */
package flow;

public final class ReceiverContinuation extends coroutine.ContinuationStep {
    public Object result;
    public int label;
    public ReceiverFlow owner;
    public final ReceiverFlow delegate;

    public ReceiverContinuation(ReceiverFlow delegate, continuation.ErrorSink completion) {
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
