package app.ui2;

/**
 * The withdraw screen that the withdrawal priority list reports to; the adapters cast it to that
 * screen, so it declares nothing.
 */
public interface PriorityListener {
}
