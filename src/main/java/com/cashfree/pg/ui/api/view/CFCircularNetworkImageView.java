/*
 * Loads an image for a URL into a circular view and reports the outcome to an optional listener.
 * loadUrl records the url and placeholder id. When a.V(url) holds it goes straight to the failure
 * path; otherwise it passes the url and this view to b.d.a. Both e_2 callbacks post their work
 * through ThreadUtil.runOnUIThread. Success decodes the bytes into a bitmap, and failure notifies
 * the listener and shows the placeholder.
 */
package com.cashfree.pg.ui.api.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import com.cashfree.pg.core.api.utils.ThreadUtil;

import e.c0.a;

import f.d.a.e.b;
import f.d.a.e.e_2;

import java.io.ByteArrayInputStream;

public class CFCircularNetworkImageView extends CircularImageView implements e_2 {
    private String url;
    /**
     * Cleared on detach and never set back to true, so a detached view ignores every later result
     * for its image.
     */
    private boolean shouldLoad = true;

    /**
     * Zero means no placeholder, because the failure path skips setImageResource when the id is 0.
     */
    private int placeHolderId;
    private CFNetworkImageView.ImageLoadListener imageLoadListener;

    public CFNetworkImageView.ImageLoadListener getImageLoadListener() {
        return imageLoadListener;
    }

    public void setImageLoadListener(CFNetworkImageView.ImageLoadListener imageLoadListener) {
        this.imageLoadListener = imageLoadListener;
    }

    public CFCircularNetworkImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

    }

    public void loadUrl(String url, int placeHolderId) {
        this.url = url;
        this.placeHolderId = placeHolderId;

        if (a.V(url)) {
            // The listener hears of failure without b.d.a being called.
            onImageFetchFailure();
            return;
        }

        b.d.a(url, this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        shouldLoad = false;
    }

    @Override
    public void onImageFetchSuccess(byte[] data) {
        // shouldLoad is read inside the posted task, so a detach between the callback and the task
        // still suppresses the update and the success notice.
        ThreadUtil.runOnUIThread(() -> {
            if (shouldLoad) {
                try {
                    // decodeStream returns null rather than throwing for bytes it cannot decode,
                    // so such data still reaches setImageBitmap and onLoadSuccess.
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
            if (shouldLoad && placeHolderId != 0) {
                setImageResource(placeHolderId);
            }
        });
    }
}
