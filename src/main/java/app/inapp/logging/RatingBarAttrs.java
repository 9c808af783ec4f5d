/*
 * Two public static slots: a one-element int array and an int that defaults to zero.
 */
package app.inapp.logging;

abstract public class RatingBarAttrs {
    public static int MoERatingBar_starColor;

    public static int[] MoERatingBar = {2130969720};
}
