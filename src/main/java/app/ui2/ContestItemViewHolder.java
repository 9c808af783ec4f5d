/*
 * Bare holder for a contest row: nine public view fields (six text views, two icons and a button)
 * that stay null until the adapter that inflates the row assigns them.
 */
package app.ui2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ContestItemViewHolder extends RecyclerView.ViewHolder {

    public TextView priceView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView labelView;
    public TextView valueView;
    public TextView infoView;
    public ImageView leftIconView;
    public ImageView rightIconView;
    public Button actionButton;

    public ContestItemViewHolder(View itemView) {
        super(itemView);
    }
}
