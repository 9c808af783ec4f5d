package app.callbacks;

/**
 * Each index constant is a position in its array. LuckyWheelView_lkwCursor = 2 selects 2130969379,
 * and MyTextView_font = 0 selects MyTextView's only entry. Reordering an array without updating
 * its index constants breaks these lookups.
 */
public abstract class AttrResources {
    public static int[] LuckyWheelView = {2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385};
    public static int LuckyWheelView_lkwBackgroundColor = 0;
    public static int LuckyWheelView_lkwCenterImage = 1;
    public static int LuckyWheelView_lkwCursor = 2;
    public static int LuckyWheelView_lkwEdgeColor = 3;
    public static int LuckyWheelView_lkwEdgeWidth = 4;
    public static int LuckyWheelView_lkwSecondaryTextSize = 5;
    public static int LuckyWheelView_lkwTopTextColor = 6;
    public static int LuckyWheelView_lkwTopTextPadding = 7;
    public static int LuckyWheelView_lkwTopTextSize = 8;
    public static int MyTextView_font = 0;
    public static int[] MyTextView = {2130969149};
}
