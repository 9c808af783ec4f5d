/*
 * Row holder whose only field, dividerView, WinningsAdapter3 sets to the card's top divider.
 */
package app.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DividerViewHolder extends RecyclerView.ViewHolder
{
    public View dividerView;
    public DividerViewHolder(View itemView)
    {
        super(itemView);
    }
}
