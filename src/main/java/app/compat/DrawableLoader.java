package app.compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Drawables read through the context, themed the same on every API level.
 */
public final class DrawableLoader {

    public static Drawable load(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
