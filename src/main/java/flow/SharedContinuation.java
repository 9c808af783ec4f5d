/*
 * Resumable state for a suspended SharedSource.collect call, with fields for a saved value, a work
 * item, a scope and a collector. On resume it stores the value, sets the sign bit of label and
 * re-enters collect with a null collector and itself.
 */
package flow;

import core.ScopeHandle;

public final class SharedContinuation extends coroutine.ContinuationStep {
    public Object result;
    public int label;
    public Object savedA;
    public WorkItem state;
    public ScopeHandle scope;
    public FlowCollector collector;
    public SharedSource owner;
    public final SharedSource delegate;

    public SharedContinuation(SharedSource delegate, continuation.ErrorSink completion) {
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
