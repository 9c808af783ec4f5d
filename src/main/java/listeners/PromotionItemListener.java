package listeners;

/**
 * The promotions screen that PromotionsAdapter reports to (its listener); the click handlers cast
 * it to that screen to show a promotion's details, so it declares nothing.
 */
public interface PromotionItemListener {
}
