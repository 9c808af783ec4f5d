/*
 * Caches the same six views as the detail holder, four texts, a container and a footer, for a
 * RecyclerView row, all null after construction.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class InfoViewHolder extends RecyclerView.ViewHolder {

    public TextView titleText;
    public TextView valueText;
    public TextView detailText;
    public TextView countText;
    public ConstraintLayout container;
    public TextView footerText;

    public InfoViewHolder(View itemView) {
        super(itemView);
    }
}
