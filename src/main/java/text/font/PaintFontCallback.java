/*
 * Wraps another FontRequestCallback so that a font arriving later for a TextAppearance is applied
 * to one TextPaint before the wrapped callback is told. Failures pass straight through, and the
 * paint keeps the typeface it already had.
 */
package text.font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import callback.FontRequestCallback;

public final class PaintFontCallback extends FontRequestCallback {
    public final Context context;
    public final TextPaint paint;
    public final FontRequestCallback callback;
    public final TextAppearance textAppearance;

    public PaintFontCallback(
            TextAppearance textAppearance, Context context, TextPaint paint, FontRequestCallback callback) {
        super(7, 0);
        this.textAppearance = textAppearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public final void onFontRequestFailed(int reason) {
        callback.onFontRequestFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontResourcesParsed) {
        TextPaint paint = this.paint;
        // Applying first means the wrapped callback sees a paint that already has the new
        // typeface, fake style, text size and any letter spacing.
        textAppearance.applyTypefaceToPaint(context, paint, typeface);
        callback.onFontRetrieved(typeface, fontResourcesParsed);
    }
}
