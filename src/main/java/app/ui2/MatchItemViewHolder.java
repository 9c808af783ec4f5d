/*
 * Bare holder for a match row: nine text views, one icon and one action button as public fields,
 * null until the adapter that inflates the row fills them.
 */
package app.ui2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class MatchItemViewHolder extends RecyclerView.ViewHolder {

    public TextView priceView;
    public TextView titleView;
    public TextView extraView;
    public TextView subtitleView;
    public TextView detailView;
    public TextView infoView;
    public TextView valueView;
    public TextView labelView;
    public ImageView iconView;
    public Button actionButton;
    public TextView footerView;

    public MatchItemViewHolder(View itemView) {
        super(itemView);
    }
}
