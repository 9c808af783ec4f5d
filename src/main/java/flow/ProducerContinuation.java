/*
 * Resumable state for a suspended ProducerFlow.collect call. On resume it records the value, sets
 * the sign bit of label and calls collect again with a null collector and itself, returning that
 * call's result.
 */
package flow;

public final class ProducerContinuation extends coroutine.ContinuationStep {
    public Object result;
    public int label;
    public FlowCollector collector;
    public ProducerFlow owner;
    public final ProducerFlow delegate;

    public ProducerContinuation(ProducerFlow delegate, continuation.ErrorSink completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return delegate.collect(null, this);
    }
}
