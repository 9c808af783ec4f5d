/*
 * Caches a row's title text and icon image for a RecyclerView adapter; both start null.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TitleImageViewHolder2 extends RecyclerView.ViewHolder {

    public TextView title;
    public ImageView icon;

    public TitleImageViewHolder2(View itemView) {
        super(itemView);
    }
}
