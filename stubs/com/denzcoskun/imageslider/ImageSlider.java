// Stand-in for the ImageSlider library (com.denzcoskun:imageslider, not served): only what the app calls.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * The slider view. Its page listener (PageChangeHandler kind 0) reads the current page i, the
 * indicator dots e and the selected (E) and unselected (F) dot drawables.
 */
public class ImageSlider extends RelativeLayout {
    public int i;
    public ImageView[] e;
    public int E;
    public int F;

    public ImageSlider(Context context) {
        super(context);
    }

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
