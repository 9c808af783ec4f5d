/*
 * Shows four leaderboard rows, a fixed count, each inflated from the tournament leaderboard row
 * layout. The adapter holds no data, and binding only casts the holder and sets nothing, so every
 * row shows the layout as it was inflated.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.LayoutIds;

public final class LeaderboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LeaderboardRowViewHolder model = (LeaderboardRowViewHolder) holder;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(LayoutIds.tournament_leaderboard_row, parent, false);
        return new LeaderboardRowViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return 4;
    }

}
