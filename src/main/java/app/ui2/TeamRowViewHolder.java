/*
 * Holds public references to a team row's icon and its title and subtitle text views for an
 * adapter to fill.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TeamRowViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public TextView titleView;
    public TextView subtitleView;

    public TeamRowViewHolder(View view) {
        super(view);
    }
}
