package app.svg;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

/**
 * Loads SVG images into image views through the request builder set up by the screen (Glide,
 * decoding to PictureDrawable). One shared instance.
 */
public final class SvgLoader {
    public static SvgLoader instance;
    public RequestBuilder requestBuilder;

    public void load(Uri uri, ImageView imageView) {
        requestBuilder.load(uri).into(imageView);
    }
}
