// Stand-in for EventBus internals (package-private in the served library): only what the app calls.
package events;

// One queued event with its subscription.
public final class PendingPost {
    public Object event;
    public Object subscription;
}
