/*
 * Bare holder keeping a title, a subtitle and a divider view, assigned by the adapter that
 * inflates the row.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TitleViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView subtitleView;
    public View dividerView;

    public TitleViewHolder(View itemView) {
        super(itemView);
    }
}
