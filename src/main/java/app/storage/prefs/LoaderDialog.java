/*
 * A non-cancelable, untitled dialog with a transparent window that shows an animated GIF loader
 * fetched by Glide.
 */
package app.storage.prefs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.callbacks.Drawables;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

public final class LoaderDialog extends Dialog {
    public Context context;

    public ImageView loaderGif;

    public TextView loaderMessage;

    public LoaderDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, since Android rejects feature
        // requests after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.custom_loader);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Back presses and outside touches cannot dismiss it, so code must call dismiss or cancel.
        setCancelable(false);

        loaderGif = findViewById(ViewIds.loader_gif);

        loaderMessage = findViewById(ViewIds.loader_message);

        // Glide is given the public context field, not the constructor argument, so that field
        // must be assigned before the dialog is created. dontTransform skips Glide's
        // transformations on the GIF.
        Glide.with(context)
                .asGif()
                .load(Drawables.tez_loader)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .dontTransform()
                .into(loaderGif);

    }
}
