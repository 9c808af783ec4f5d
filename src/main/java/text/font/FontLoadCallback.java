package text.font;

import android.graphics.Typeface;

/** Interface to be notified when a font is loaded. */
public interface FontLoadCallback {
    /**
     * Called with the typeface once a font request has finished.
     */
    void onFontLoaded(Typeface typeface);
}
