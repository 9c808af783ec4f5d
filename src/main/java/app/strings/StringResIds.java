/*
 * Holds seven integer string resource ids in public static fields that are not final.
 */
package app.strings;

public abstract class StringResIds {
    /**
     * The values rise by one at each field, from here through stringResId7.
     */
    public static int stringResId1 = 2131952494;
    public static int stringResId2 = 2131952495;
    public static int stringResId3 = 2131952496;
    public static int stringResId4 = 2131952497;
    public static int stringResId5 = 2131952498;
    public static int stringResId6 = 2131952499;
    public static int stringResId7 = 2131952500;
}
