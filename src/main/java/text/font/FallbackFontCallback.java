/*
 * Adapts a font request to a FontLoadCallback so that a typeface is delivered either way: the
 * fetched font on success, or the fallback typeface from the constructor on failure. Nothing is
 * delivered once cancelled is set.
 */
package text.font;

import android.graphics.Typeface;

import callback.FontRequestCallback;

public final class FallbackFontCallback extends FontRequestCallback {
    public final Typeface typeface;
    public final FontLoadCallback callback;
    /** When set, results are no longer delivered to the callback. */
    public boolean cancelled;

    public FallbackFontCallback(FontLoadCallback callback, Typeface typeface) {
        super(7, 0);
        this.typeface = typeface;
        this.callback = callback;
    }

    /**
     * Both outcomes pass through here, so setting cancelled silences them alike. The failure's
     * errorCode is discarded.
     */
    private void finish(Typeface newFont) {
        if (!cancelled) {
            callback.onFontLoaded(newFont);
        }
    }

    @Override
    public final void onFontRequestFailed(int errorCode) {
        finish(typeface);
    }

    @Override
    public final void onFontRetrieved(Typeface font, boolean fontResourcesParsed) {
        finish(font);
    }
}
