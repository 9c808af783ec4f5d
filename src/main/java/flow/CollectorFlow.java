/*
 * Contract for a source whose collect pushes values into the given collector, with completion as
 * the coroutine continuation.
 */
package flow;

public interface CollectorFlow {
    Object collect(FlowCollector flowCollector, kotlin.coroutines.Continuation completion);
}
