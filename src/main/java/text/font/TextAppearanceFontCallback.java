/*
 * Receives the result of the asynchronous font resource load that TextAppearance.fetchFont starts.
 * It writes the result back into that TextAppearance before notifying the caller's callback.
 */
package text.font;

import android.graphics.Typeface;

import callback.FontRequestCallback;

import compat.ResourceFontCallback;

public final class TextAppearanceFontCallback extends ResourceFontCallback {
    public final TextAppearance textAppearance;
    public final FontRequestCallback callback;

    public TextAppearanceFontCallback(TextAppearance textAppearance, FontRequestCallback callback) {
        this.textAppearance = textAppearance;
        this.callback = callback;
    }

    @Override
    public final void onFontRequestFailed(int reason) {
        // Marking the font loaded even on failure makes later getFont calls return the stored
        // typeface without loading the resource again.
        textAppearance.fontLoaded = true;
        callback.onFontRequestFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface retrievedFont) {
        TextAppearance textAppearance = this.textAppearance;
        // Restyles the font with textStyle, then reports false for fontResourcesParsed, unlike the
        // true that fetchFont passes on its immediate path.
        textAppearance.typeface = Typeface.create(retrievedFont, textAppearance.textStyle);
        textAppearance.fontLoaded = true;
        callback.onFontRetrieved(this.textAppearance.typeface, false /* fontResourcesParsed */);
    }
}
