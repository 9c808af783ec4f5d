package app.events;

/**
 * The EventBus message the screens post to each other: action names what changed (for example
 * UPDATE_WALLET_BALANCE_AND_BONUS), source is the class name of the sender, and count carries a
 * number where the action needs one (the pending-withdrawal count).
 */
public class BusEvent {
    public String action;
    public String source;
    public int count;

    public BusEvent() {
    }

    public BusEvent(String action, String source) {
        this.action = action;
        this.source = source;
    }
}
