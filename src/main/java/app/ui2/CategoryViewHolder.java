/*
 * Caches the title, thumbnail and card container of a home category tile; HomeCategoriesAdapter
 * assigns them after inflation and may widen cardLayout when binding.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public ImageView thumbnailImage;
    public ConstraintLayout cardLayout;

    public CategoryViewHolder(View itemView) {
        super(itemView);
    }
}
