package app.betby;

/**
 * The screen that hosts the loyalty privilege pages (LoyaltyPrivilegesFragment.adapter); the
 * pages hold it, and the pager adapter requires the host to be one.
 */
public interface OnItemSelectedListener {
}
