/*
 * Holds a navigation row's title and icon, the two arrows that show whether it is expanded or
 * collapsed, and the nested submenu list that NavigationItemClickListener shows and hides.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class NavigationItemViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public ImageView iconImage,arrowDown,arrowUp;
    public RecyclerView subItemsRecycler;

    public NavigationItemViewHolder(View itemView) {
        super(itemView);
    }
}
