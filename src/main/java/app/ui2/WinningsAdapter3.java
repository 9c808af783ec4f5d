/*
 * Shows five tournament winnings cards, a fixed count, built from the winnings card layout. At
 * creation the card's top divider is kept in a DividerViewHolder. Binding sets no data, so every
 * card shows the layout's own content, and the count does not depend on any data.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

public final class WinningsAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public WinningsAdapter3() {
    }

    @NonNull @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(LayoutIds.tournament_winnings_card, parent, false);
        DividerViewHolder model = new DividerViewHolder(view);
        TextView textView = view.findViewById(ViewIds.rank);
        TextView textView2 = view.findViewById(ViewIds.prize_amt);
        model.dividerView = view.findViewById(ViewIds.divider_top);
        return model;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        DividerViewHolder model = (DividerViewHolder) holder;
    }

    @Override
    public int getItemCount() {
        return 5;
    }

}
