/*
 * Shows a placeholder at once, then replaces it with an image loaded for a URL and reports the
 * outcome to an optional ImageLoadListener. Both loadUrl overloads set the placeholder first and
 * return early when a.V(url) holds. Otherwise they store the url and pass it with this view to
 * b.d.a. The e_2 callbacks post their work through ThreadUtil.runOnUIThread. Success decodes the
 * bytes into a bitmap and notifies the listener, while failure notifies the listener and restores
 * the placeholder resource if one was given by id.
 */
package com.cashfree.pg.ui.api.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.cashfree.pg.core.api.utils.ThreadUtil;

import e.c0.a;

import f.d.a.e.b;
import f.d.a.e.e_2;

import java.io.ByteArrayInputStream;

public class CFNetworkImageView extends AppCompatImageView implements e_2 {
    private String url;
    private boolean shouldLoad = true;
    /**
     * -1 means no placeholder id. Only the resource-id overload of loadUrl sets this field, so the
     * Drawable overload leaves any earlier id in place.
     */
    private int placeHolderId = -1;
    private ImageLoadListener imageLoadListener;

    /**
     * Both methods are invoked from tasks posted through ThreadUtil.runOnUIThread, and
     * onLoadFailure covers both a failed fetch and a decode exception.
     */
    public interface ImageLoadListener {
        void onLoadSuccess();

        void onLoadFailure();
    }

    public ImageLoadListener getImageLoadListener() {
        return imageLoadListener;
    }

    public void setImageLoadListener(ImageLoadListener imageLoadListener) {
        this.imageLoadListener = imageLoadListener;
    }

    public CFNetworkImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CFNetworkImageView(Context context) {
        super(context);
    }

    public CFNetworkImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public void loadUrl(String url, int placeHolderId) {
        setImageResource(placeHolderId);
        this.placeHolderId = placeHolderId;

        // Returning here leaves the placeholder shown and url unchanged, and no listener callback
        // fires. The circular view reports failure in this case.
        if (a.V(url)) return;
        this.url = url;

        b.d.a(url, this);
    }

    public void loadUrl(String url, Drawable placeHolderDrawable) {
        if (placeHolderDrawable != null) {
            setImageDrawable(placeHolderDrawable);
        }

        if (a.V(url)) return;
        this.url = url;

        b.d.a(url, this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onImageFetchSuccess(byte[] data) {
        ThreadUtil.runOnUIThread(() -> {
            if (shouldLoad) {
                try {
                    Bitmap bitmapImage = BitmapFactory.decodeStream(new ByteArrayInputStream(data));
                    setImageBitmap(bitmapImage);
                    if (imageLoadListener != null) {
                        imageLoadListener.onLoadSuccess();
                    }
                } catch (Exception ex) {
                    if (imageLoadListener != null) {
                        imageLoadListener.onLoadFailure();
                    }
                    f.d.a.b.f.a.c()
                            .b("CFNetworkImageView", "converting byte[] for url: " + url + " , message: " + ex.getMessage());
                }
            }
        });
    }

    @Override
    public void onImageFetchFailure() {
        ThreadUtil.runOnUIThread(() -> {
            if (imageLoadListener != null) {
                imageLoadListener.onLoadFailure();
            }
            // A placeholder set through the Drawable overload is not restored here, because only
            // resource ids are kept.
            if (shouldLoad && placeHolderId != -1) {
                setImageResource(placeHolderId);
            }
        });
    }
}
