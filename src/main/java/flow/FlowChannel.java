/*
 * Combines both directions, so an implementer can be collected from and can also receive emitted
 * values.
 */
package flow;

public interface FlowChannel extends CollectorFlow, FlowCollector {
}
