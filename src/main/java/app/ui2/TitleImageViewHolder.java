/*
 * Holds a title, a subtitle and an icon view for one list row. The fields start null and are
 * filled in by whatever creates the holder.
 */
package app.ui2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class TitleImageViewHolder extends RecyclerView.ViewHolder {
    public AppCompatTextView titleText;
    public AppCompatTextView subtitleText;
    public AppCompatImageView iconImage;

    public TitleImageViewHolder(View itemView) {
        super(itemView);
    }
}
