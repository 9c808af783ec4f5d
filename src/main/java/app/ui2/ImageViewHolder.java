package app.ui2;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.l_2;

/**
 * Holds one image view. The field stays null until it is assigned after construction.
 */
public final class ImageViewHolder extends l_2 {

    public ImageView image;

    public ImageViewHolder(View itemView) {
        super(itemView);
    }
}
