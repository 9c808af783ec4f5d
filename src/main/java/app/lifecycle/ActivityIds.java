/*
 * Holds two integer resource identifiers in mutable public static fields.
 */
package app.lifecycle;

public abstract class ActivityIds {

   public static int report_drawn = 2131363733;

   public static int view_tree_on_back_pressed_dispatcher_owner = 2131364648;
}
