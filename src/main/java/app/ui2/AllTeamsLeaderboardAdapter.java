/*
 * Binds a RecyclerView of leaderboard prize entries: onCreateViewHolder inflates a row and caches
 * its views in a LeaderboardViewHolder, and onBindViewHolder fills them from the entry at that
 * position. What the right-hand columns show depends on filterStatus, which is read on every bind,
 * and rows alternate between two background colours. The context, filterStatus and items fields
 * are public and no constructor here sets them, so the caller must assign context and items before
 * the list is laid out.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ColorIds;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;
import com.wd.games.model.Leaderboard;

import java.util.List;

public final class AllTeamsLeaderboardAdapter extends RecyclerView.Adapter {

    public Context context;
    public String filterStatus;
    /**
     * Each element is cast to Leaderboard.LeaderboardPrizeData in onBindViewHolder, so any other
     * element type fails at bind time.
     */
    public List items;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LeaderboardViewHolder holder = (LeaderboardViewHolder) viewHolder;
        Leaderboard.LeaderboardPrizeData entry = (Leaderboard.LeaderboardPrizeData) items.get(position);

        // The holder fields hold the views they were bound to in onCreateViewHolder, whatever
        // their names say: nameText shows the rank (rank 3 gives "# 3"), rankText shows the team
        // name, and pointsText shows "Team " plus the user id.
        String rank = "# " + entry.getRank();
        holder.nameText.setText(rank);
        holder.rankText.setText(entry.getTeamName());
        String teamLabel = "Team " + entry.getUserId();
        holder.pointsText.setText(teamLabel);

        TextView scoreTextView = holder.prizeText;
        TextView prizeTextView = holder.teamText;

        // The status match ignores case, so "Started" or "STARTED" take this branch; a null status
        // falls through to the branch that hides both columns.
        if (filterStatus != null && filterStatus.equalsIgnoreCase("started")) {
            // In progress: show points, hide the score column
            prizeTextView.setText(entry.getScore() + " Points");
            scoreTextView.setVisibility(View.INVISIBLE);
        } else if (filterStatus != null && filterStatus.equalsIgnoreCase("completed")) {
            // Completed: show prize + score
            prizeTextView.setText("Rs " + entry.getPrize());
            scoreTextView.setText(entry.getScore() + " Points");
        } else {
            // Otherwise: hide both columns
            prizeTextView.setVisibility(View.INVISIBLE);
            scoreTextView.setVisibility(View.INVISIBLE);
        }

        // Alternating row background
        if (position % 2 == 0) {
            int bgGrey = context.getResources().getColor(ColorIds.edit_txt_bg);
            holder.container.setBackgroundColor(bgGrey);
        } else {
            int bgWhite = context.getResources().getColor(ColorIds.white);
            holder.container.setBackgroundColor(bgWhite);
        }

        // Row click listener
        holder.itemView.setOnClickListener(new PrizeTeamClickListener(this, entry));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View view = LayoutInflater.from(recyclerView.getContext())
                .inflate(LayoutIds.allteams_item_layout, recyclerView, false);
        LeaderboardViewHolder viewHolder = new LeaderboardViewHolder(view);
        viewHolder.container = (ConstraintLayout) view.findViewById(ViewIds.layout_allteam_leaderboard);
        viewHolder.nameText = (TextView) view.findViewById(ViewIds.team_ranking);         // rank badge
        viewHolder.rankText = (TextView) view.findViewById(ViewIds.txt_playerfullname);  // team name
        viewHolder.pointsText = (TextView) view.findViewById(ViewIds.txt_teamname);      // "Team N"
        viewHolder.prizeText = (TextView) view.findViewById(ViewIds.txt_teampoints);    // score/points
        viewHolder.teamText = (TextView) view.findViewById(ViewIds.team_prizeamount);   // prize amount
        ImageView avatarImage = (ImageView) view.findViewById(ViewIds.img_team_one);
        return viewHolder;
    }
}
