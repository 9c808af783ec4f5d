/*
 * Caches a single image view for a RecyclerView row; it starts null.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public ImageView image;

    public ImageViewHolder(View itemView) {
        super(itemView);
    }
}
