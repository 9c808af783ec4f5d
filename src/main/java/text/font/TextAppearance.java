package text.font;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import app.resources.TextAppearanceStyleable;

import callback.FontRequestCallback;

import compat.FontResourcesLoader;
import compat.ResourceFontCallback;

import util.AnalyticsLogger;

/** Represents a text appearance. */
public final class TextAppearance {
    private static final String TAG = "TextAppearance";

    public float textSize;

    /** Font family name. Used if no typeface has been loaded yet. */
    public final String fontFamily;

    /** Font resource id. */
    public final int fontFamilyResId;

    /** The style of the text face. */
    public final int textStyle;

    /** The typeface ramp: 1 sans serif, 2 serif, 3 monospace, anything else the default. */
    public final int typefaceStyle;

    /** Shadow offset and radius. */
    public final float shadowDx;

    public final float shadowDy;
    public final float shadowRadius;

    public ColorStateList textColor;

    /** The shadow color on text. */
    public final ColorStateList shadowColor;

    /** Letter spacing for the text. */
    public final float letterSpacing;

    /**
     * A flag that determines if the letter spacing value has been set. If set, then we will apply
     * the custom letter spacing value to the paint.
     */
    public final boolean hasLetterSpacing;

    /** The typeface to be set. */
    public Typeface typeface;

    /**
     * A keeper flag when the font is already created. This is to determine whether we can skip
     * creating a typeface.
     */
    public boolean fontLoaded = false;

    /** Constructs a {@code TextAppearance} from a style resource. */
    public TextAppearance(Context context, int id) {
        // All attributes are read before recycle() below, because the TypedArray cannot be used
        // afterwards.
        TypedArray appearance = context.obtainStyledAttributes(id, TextAppearanceStyleable.TextAppearance);
        textSize =
                appearance.getDimension(
                        TextAppearanceStyleable.TextAppearance_android_textSize, 0f);

        textColor = AnalyticsLogger.getColorStateList(context, appearance, TextAppearanceStyleable.TextAppearance_android_textColor);
        AnalyticsLogger.getColorStateList(context, appearance, TextAppearanceStyleable.TextAppearance_android_textColorHint);
        AnalyticsLogger.getColorStateList(context, appearance, TextAppearanceStyleable.TextAppearance_android_textColorLink);
        textStyle = appearance.getInt(TextAppearanceStyleable.TextAppearance_android_textStyle, Typeface.NORMAL);
        // With no typeface attribute, the default of 1 picks sans serif in resolveTypeface.
        typefaceStyle = appearance.getInt(
                        TextAppearanceStyleable.TextAppearance_android_typeface, 1);
        // The app-namespace fontFamily wins over android:fontFamily. The same index feeds both the
        // resource id and the family name.
        int fontFamilyIndex =
                appearance.hasValue(TextAppearanceStyleable.TextAppearance_fontFamily)
                        ? TextAppearanceStyleable.TextAppearance_fontFamily
                        : TextAppearanceStyleable.TextAppearance_android_fontFamily;
        // Zero means there is no font resource. fetchFont then treats the font as loaded at once,
        // and hasFontResource returns false.
        fontFamilyResId = appearance.getResourceId(fontFamilyIndex, 0);
        fontFamily = appearance.getString(fontFamilyIndex);
        appearance.getBoolean(TextAppearanceStyleable.TextAppearance_textAllCaps, false);
        shadowColor = AnalyticsLogger.getColorStateList(context, appearance, TextAppearanceStyleable.TextAppearance_android_shadowColor);
        shadowDx = appearance.getFloat(TextAppearanceStyleable.TextAppearance_android_shadowDx, 0);
        shadowDy = appearance.getFloat(TextAppearanceStyleable.TextAppearance_android_shadowDy, 0);
        shadowRadius =
                appearance.getFloat(TextAppearanceStyleable.TextAppearance_android_shadowRadius, 0);
        appearance.recycle();

        TypedArray materialAppearance = context.obtainStyledAttributes(id, TextAppearanceStyleable.MaterialTextAppearance);
        // Kept apart from the value so that an explicit spacing of 0 is still applied, while an
        // absent attribute leaves the paint's spacing unchanged.
        hasLetterSpacing =
                materialAppearance.hasValue(TextAppearanceStyleable.MaterialTextAppearance_android_letterSpacing);
        letterSpacing =
                materialAppearance.getFloat(
                        TextAppearanceStyleable.MaterialTextAppearance_android_letterSpacing, 0);

        materialAppearance.recycle();
    }

    /** Resolves the typeface depending on whether or not it's loaded. */
    public final void resolveTypeface() {
        // Try to create a typeface from the font family name first.
        if (typeface == null && fontFamily != null) {
            // The style-based fallback below runs only when there is no family name or this create
            // returns null.
            typeface = Typeface.create(fontFamily, textStyle);
        }
        // If no typeface is found, put together one based on typefaceStyle instead.
        if (typeface == null) {
            switch (typefaceStyle) {
                case 1:
                    typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    typeface = Typeface.SERIF;
                    break;
                case 3:
                    typeface = Typeface.MONOSPACE;
                    break;
                default:
                    typeface = Typeface.DEFAULT;
                    break;
            }
            // Applies textStyle to the chosen base family. For example, typefaceStyle 3 with BOLD
            // gives bold monospace.
            typeface = Typeface.create(typeface, textStyle);
        }
    }

    /** Asynchronously resolves the font in this {@link TextAppearance}, if necessary. */
    public final void fetchFont(Context context, final FontRequestCallback callback) {
        // A font that loads synchronously sets fontLoaded inside getFont, so the callback below
        // fires immediately.
        if (hasFontResource(context)) {
            // Try to load the font synchronously first.
            getFont(context);
        } else {
            resolveTypeface();
        }
        if (fontFamilyResId == 0) {
            // If there's no associated font family resource, the font can be loaded
            // immediately.
            fontLoaded = true;
        }
        if (fontLoaded) {
            // Both the synchronous path and the no-resource path end here, with a non-null
            // resolved typeface.
            callback.onFontRetrieved(typeface, true /* fontResourcesParsed */);
            return;
        }
        try {
            // This wrapper updates typeface and fontLoaded before forwarding, so the state is
            // current when the caller's callback runs.
            ResourceFontCallback fontCallback = new TextAppearanceFontCallback(this, callback);
            if (context.isRestricted()) {
                // Restricted contexts can't load font resources.
                fontCallback.callbackFailAsync(-4);
            } else {
                FontResourcesLoader.loadFont(
                        context, fontFamilyResId, new TypedValue(), 0, fontCallback, false, false);
            }
        } catch (Resources.NotFoundException e) {
            // Marked loaded on failure so that later calls reuse the resolved typeface instead of
            // retrying the resource lookup.
            fontLoaded = true;
            callback.onFontRequestFailed(1);
        } catch (Exception e) {
            Log.d(TAG, "Error loading font " + fontFamily, e);
            fontLoaded = true;
            callback.onFontRequestFailed(-3);
        }
    }

    /** Returns whether the font resource of this {@link TextAppearance} can be loaded right away. */
    public final boolean hasFontResource(Context context) {
        boolean result = false;
        // With no resource id, or a restricted context, this returns false without touching the
        // resources.
        if (this.fontFamilyResId != 0 && !context.isRestricted()) {
            result = FontResourcesLoader.loadFont(
                    context, fontFamilyResId, new TypedValue(), 0, null, false, true) != null;
        }
        return result;
    }

    /** Applies the TextAppearance to the Context and TextPaint passed in when after font is loaded. */
    public final void applyDrawState(Context context, TextPaint textPaint, FontRequestCallback callback) {
        // Needs to be applied first since the other properties potentially rely on the typeface.
        applyFontToPaint(context, textPaint, callback);

        // With no textColor, the text is drawn opaque black.
        int color = 0xff000000;
        if (textColor != null) {
            // Uses the paint's current drawable state, and the default color when that state has
            // no entry.
            color = textColor.getColorForState(textPaint.drawableState, textColor.getDefaultColor());
        }
        textPaint.setColor(color);
        // Without a shadow color the shadow is fully transparent. Radius and offsets default to 0.
        int shadowColor = 0;
        if (this.shadowColor != null) {
            shadowColor =
                    this.shadowColor.getColorForState(
                            textPaint.drawableState, this.shadowColor.getDefaultColor());
        }
        textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
    }

    /**
     * Loads the font corresponding to this {@link TextAppearance} instance if it's needed. If the
     * font can't be loaded synchronously, the {@link TextPaint} passed in is configured with the
     * resolved typeface first and again once the font finishes loading.
     */
    public final void applyFontToPaint(Context context, TextPaint textPaint, FontRequestCallback callback) {
        // A font that loads synchronously is applied once and returned from here, and the callback
        // is not invoked on this path.
        if (hasFontResource(context)) {
            applyTypefaceToPaint(context, textPaint, getFont(context));
            return;
        }
        final Context finalContext = context;
        // Resolve and apply the typeface to the paint temporarily first. The paint will
        // be reapplied when the font finishes loading.
        resolveTypeface();
        // The paint gets the resolved typeface right away, so text can be drawn before the font
        // arrives.
        applyTypefaceToPaint(finalContext, textPaint, typeface);
        // PaintFontCallback applies the font again when it is retrieved. If fetchFont finds the
        // font already loaded, that happens synchronously, so the paint is set twice.
        fetchFont(
                context,
                new PaintFontCallback(this, finalContext, textPaint, callback));
    }

    /**
     * Performs the following styling on the specified text paint:
     *
     * <ul>
     *   <li>Typeface
     *   <li>Style to simulate when the provided Typeface does not match the requested style
     *   <li>Font size in pixels
     *   <li>Letter spacing if applicable
     * </ul>
     *
     * @param context the context
     * @param textPaint the text paint object to apply styling to
     */
    public final void applyTypefaceToPaint(Context context, TextPaint textPaint, Typeface typeface) {
        // adjust the typeface according to the context
        Typeface fontToApply = ErrorResponseParser.adjustForConfiguration(context.getResources().getConfiguration(), typeface);
        // When no configuration-specific variant is returned, the given typeface is used. Its
        // style is read next, so it must not be null.
        if (fontToApply == null) {
            fontToApply = typeface;
        }
        textPaint.setTypeface(fontToApply);
        // Simulates only the style bits the font lacks. For example, textStyle BOLD_ITALIC (3) on
        // a BOLD font (1) gives 2: skew only, with no fake bold.
        final int fakeStyle = textStyle & ~fontToApply.getStyle();
        textPaint.setFakeBoldText((fakeStyle & Typeface.BOLD) != 0);
        // A negative horizontal skew slants glyphs to the right, imitating italic.
        textPaint.setTextSkewX((fakeStyle & Typeface.ITALIC) != 0 ? -0.25f : 0);
        textPaint.setTextSize(textSize);
        // The paint keeps its own letter spacing unless the style set one.
        if (hasLetterSpacing) {
            textPaint.setLetterSpacing(letterSpacing);
        }
    }

    /** Returns the requested typeface. */
    public final Typeface getFont(Context context) {
        // The result is cached after the first call, whether or not the load succeeded.
        if (fontLoaded) {
            return typeface;
        }
        if (!context.isRestricted()) {
            try {
                Typeface loaded;
                if (context.isRestricted()) {
                    loaded = null;
                } else {
                    loaded = FontResourcesLoader.loadFont(
                            context, fontFamilyResId, new TypedValue(), 0, null, false, false);
                }
                // A failed load leaves typeface null here, and resolveTypeface below then fills it
                // in.
                typeface = loaded;
                if (loaded != null) {
                    // Applies textStyle to the loaded font so bold or italic requests are kept.
                    typeface = Typeface.create(loaded, textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException e) {
                // Ignored; falls back to the resolved typeface below.
            } catch (Exception e) {
                Log.d(TAG, "Error loading font " + fontFamily, e);
            }
        }
        // If we didn't find the font, we set the fontLoaded flag to true but
        // create a typeface based on the font parameters that have already been
        // provided.
        resolveTypeface();
        // Set unconditionally, so a failed load is never attempted again for this instance.
        fontLoaded = true;
        return typeface;
    }
}
