package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of a side-menu sub list (sidebar_list_menu_item): its icon and title, assigned by
 * BankAndMenuAdapter after inflating it.
 */
public final class NavigationViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView titleText;

    public NavigationViewHolder(View itemView) {
        super(itemView);
    }
}
