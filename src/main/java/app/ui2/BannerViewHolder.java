/*
 * Holds a banner row's title and image views for RecyclerView reuse; the constructor assigns
 * neither, so both stay null until the code creating the holder fills them.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public ImageView imageView;

    public BannerViewHolder(View view) {
        super(view);
    }
}
