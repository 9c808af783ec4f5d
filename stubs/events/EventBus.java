// Stand-in for EventBus internals (package-private in the served library): only what the app calls.
package events;

public class EventBus {
    // Hands a queued event to its subscriber.
    public void deliver(PendingPost pendingPost) {
    }
}
