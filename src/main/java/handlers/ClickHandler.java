package handlers;

/**
 * The screen a priority list reports the picked row to (PriorityListAdapter.callbackHost); the
 * adapters cast it to that screen, so it declares nothing.
 */
public interface ClickHandler {
}
