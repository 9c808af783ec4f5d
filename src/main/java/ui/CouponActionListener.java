package ui;

/**
 * Implemented by the add-cash screen whose coupon cards (CouponAdapter) are tapped; the card's
 * click handler casts the adapter's context back to that screen.
 */
public interface CouponActionListener {
}
