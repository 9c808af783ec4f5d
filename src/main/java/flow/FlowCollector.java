/*
 * Contract for a receiver of values, each delivered by emit together with a coroutine
 * continuation.
 */
package flow;

public interface FlowCollector {
    Object emit(Object value, kotlin.coroutines.Continuation completion);
}
