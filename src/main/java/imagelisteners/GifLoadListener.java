package imagelisteners;

import android.util.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Watches the loading GIF of a web game screen (kind 3 GameWebFragment, 4 GameWebFragment2):
 * Glide shows the GIF itself; a failed load is logged with the screen's name.
 */
public final class GifLoadListener implements RequestListener<GifDrawable> {
    public final Object owner;
    public final int kind;

    public GifLoadListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
        Log.d(owner.getClass().getName(), "Loader gif failed: " + (e != null ? e.getMessage() : ""));
        return false;
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
