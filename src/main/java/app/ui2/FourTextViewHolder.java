/*
 * Caches four text views of a row for a RecyclerView adapter; the constructor leaves them null for
 * the creator to set.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FourTextViewHolder extends RecyclerView.ViewHolder {

    public TextView titleText;
    public TextView subtitleText;
    public TextView detailText;
    public TextView valueText;

    public FourTextViewHolder(View itemView) {
        super(itemView);
    }
}
