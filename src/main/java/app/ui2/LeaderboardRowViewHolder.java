/*
 * Plain holder for a leaderboard row; it keeps no view references beyond itemView.
 */
package app.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LeaderboardRowViewHolder extends RecyclerView.ViewHolder {
    public LeaderboardRowViewHolder(View itemView) {
        super(itemView);
    }
}
