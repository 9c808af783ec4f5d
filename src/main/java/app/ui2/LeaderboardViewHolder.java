/*
 * Holds the name, rank, team, points, prize and container views of one leaderboard row. The fields
 * stay null until the code that creates the holder assigns them.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class LeaderboardViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public TextView rankText;
    public TextView teamText;
    public TextView pointsText;
    public TextView prizeText;
    public ConstraintLayout container;

    public LeaderboardViewHolder(View itemView) {
        super(itemView);
    }
}
