/*
 * Lists the teams on a contest leaderboard with their rank and name. The status string, matched
 * without regard to case, decides the rest: "started" shows the score in detailText and hides
 * valueText, "completed" shows the prize in detailText and the score in valueText, and any other
 * value, including null, hides both. Every row gets a TeamPreviewClickListener holding the adapter
 * and the row data.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.AppResources;
import com.wd.games.model.Leaderboard;
import com.wd.games.util.AIOApplication;

import java.util.List;

public final class TeamLeaderboardAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {

    public Context context;
    public List items;
    /**
     * Set by the caller; bind reads it for each row to choose the branch.
     */
    public String status;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int position) {
        FourTextViewHolder holder = (FourTextViewHolder) viewHolder;
        Leaderboard.LeaderboardPrizeData leaderboardPrizeData = (Leaderboard.LeaderboardPrizeData) this.items.get(position);
        // Example: rank 3 shows as "# 3", with a space after the sign.
        holder.titleText.setText("# " + leaderboardPrizeData.getRank());
        holder.subtitleText.setText(leaderboardPrizeData.getTeamName());
        FourTextViewHolder h = holder;

        String s = this.status;
        if (s != null) {
            AIOApplication aioApplication = AIOApplication.instance;
            // The return ends the bind early, so the completed and fallback branches never run for
            // a started contest.
            if (s.equalsIgnoreCase("started")) {
                holder.detailText.setText(leaderboardPrizeData.getScore() + " Points");
                holder.valueText.setVisibility(View.GONE);
                TeamPreviewClickListener teamPreviewClickListener = new TeamPreviewClickListener(this, leaderboardPrizeData);
                h.itemView.setOnClickListener(teamPreviewClickListener);
                return;
            }
        }

        if (this.status != null) {
            AIOApplication aioApplication = AIOApplication.instance;
            if (this.status.equalsIgnoreCase("completed")) {
                // Example: a prize of 100 and a score of 45.5 show "Rs 100" and "45.5 Points".
                holder.detailText.setText("Rs " + leaderboardPrizeData.getPrize());
                holder.valueText.setText(leaderboardPrizeData.getScore() + " Points");

                TeamPreviewClickListener teamPreviewClickListener = new TeamPreviewClickListener(this, leaderboardPrizeData);
                h.itemView.setOnClickListener(teamPreviewClickListener);
                return;
            }
        }

        // Reached only when status is null or neither "started" nor "completed".
        holder.detailText.setVisibility(View.GONE);
        holder.valueText.setVisibility(View.GONE);

        TeamPreviewClickListener teamPreviewClickListener2 = new TeamPreviewClickListener(this, leaderboardPrizeData);
        h.itemView.setOnClickListener(teamPreviewClickListener2);
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context parentContext = parent.getContext();
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parentContext).inflate(AppResources.LayoutIds.yourteams_item_layout, parent, false);
        androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder = new FourTextViewHolder(view);
        FourTextViewHolder h = (FourTextViewHolder) viewHolder;

        View rankingView = view.findViewById(AppResources.ViewIds.yourteam_ranking);
        TextView rankingText = (TextView) rankingView;
        h.titleText = rankingText;

        View nameView = view.findViewById(AppResources.ViewIds.yourteam_name);
        TextView nameText = (TextView) nameView;
        h.subtitleText = nameText;

        View pointsView = view.findViewById(AppResources.ViewIds.yourteam_points);
        TextView pointsText = (TextView) pointsView;
        h.valueText = pointsText;

        View prizeView = view.findViewById(AppResources.ViewIds.yourteam_prizeamount);
        TextView prizeText = (TextView) prizeView;
        h.detailText = prizeText;

        return viewHolder;
    }

}
