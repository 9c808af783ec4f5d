/*
 * Holds the icon, title, subtitle, rank, points and container views of one contest row. The
 * constructor only stores the item view, so each field stays null until the code that creates the
 * holder assigns it.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ContestViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconImage;
    public TextView titleText;
    public TextView subtitleText;
    public TextView rankText;
    public TextView pointsText;
    public ConstraintLayout container;

    public ContestViewHolder(View itemView) {
        super(itemView);
    }
}
