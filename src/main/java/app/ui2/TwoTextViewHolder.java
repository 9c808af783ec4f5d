/*
 * Caches a row's title and value text views; both are null until assigned.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TwoTextViewHolder extends RecyclerView.ViewHolder {

    public TextView titleText;
    public TextView valueText;

    public TwoTextViewHolder(View itemView) {
        super(itemView);
    }
}
