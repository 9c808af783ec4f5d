/*
 * Exposes the styleable attribute arrays from R together with the position of each attribute
 * inside them, so code reading a TypedArray for LuckyWheelView or MyTextView can fetch values by
 * index.
 */
package app.callbacks;

import com.wd.games.R;

public abstract class AttrResources {
    public static int[] LuckyWheelView = R.styleable.LuckyWheelView;
    /**
     * These positions, 0 to 8, index into LuckyWheelView in the same order as the styleable array.
     */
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
    public static int[] MyTextView = R.styleable.MyTextView;
}
