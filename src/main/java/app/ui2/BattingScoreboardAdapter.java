/*
 * Shows one batting row for each value in a scoreboard map. The constructor copies the values into
 * a list once, so rows are addressed by position and later changes to the map are not shown.
 * onCreateViewHolder looks up the holder's views once. Each bind loads the player's icon with a
 * placeholder, then writes the name, a status line and five numeric stats.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wd.games.model.Scoreboard;

import java.util.ArrayList;
import java.util.Map;

import app.deposit.ImageLoader;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

public final class BattingScoreboardAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so a null map gives zero rows rather than a null list.
     */
    public ArrayList battingList = new ArrayList<>();
    public final Context context;
    /**
     * Resource id passed to ImageLoader as the placeholder for every avatar.
     */
    public final int placeholderResId;

    public BattingScoreboardAdapter(Context context2, Map scoreboard, int placeholderResId2) {
        this.context = context2;
        this.placeholderResId = placeholderResId2;
        if (scoreboard != null) {
            // Row order is the iteration order of the map's values(); for a HashMap that order is
            // unspecified.
            this.battingList = new ArrayList(scoreboard.values());
        }
    }

    @Override
    public final int getItemCount() {
        return this.battingList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BattingViewHolder holder2 = (BattingViewHolder) holder;

        ImageLoader.loadImageWithPlaceholder(context, holder2.avatarView, ((Scoreboard.Batting) battingList.get(position)).getIconUrl(), placeholderResId);

        String name = ((Scoreboard.Batting) battingList.get(position)).getName();
        holder2.nameView.setText(name);


        // A non-null fall-of-wickets message replaces the status line. Otherwise the line is built
        // as short code, ' - ', role: team code 'AB' and role 'Bowler' give 'AB - Bowler'. A null
        // part prints as 'null'.
        if (((Scoreboard.Batting) battingList.get(position)).getFallOfWicketsMessage() != null) {
            String description = ((Scoreboard.Batting) battingList.get(position)).getFallOfWicketsMessage();
            holder2.wicketStatusView.setText(description);
        } else {
            String subDescription = ((Scoreboard.Batting) battingList.get(position)).getTeamShortCode() + " - " + ((Scoreboard.Batting) battingList.get(position)).getSeasonalRole();
            holder2.wicketStatusView.setText(subDescription);
        }
        // String.valueOf turns each stat into text; passing a raw int to setText would instead
        // look it up as a string resource id.
        String runs = String.valueOf(((Scoreboard.Batting) battingList.get(position)).getmRuns());
        holder2.runsView.setText(runs);
        String balls = String.valueOf(((Scoreboard.Batting) battingList.get(position)).getmBalls());
        holder2.ballsView.setText(balls);
        String fours = String.valueOf(((Scoreboard.Batting) battingList.get(position)).getmFours());
        holder2.foursView.setText(fours);
        String sixes = String.valueOf(((Scoreboard.Batting) battingList.get(position)).getmSixes());
        holder2.sixesView.setText(sixes);
        String strikeRate = String.valueOf(((Scoreboard.Batting) battingList.get(position)).getmStrikeRate());
        holder2.strikeRateView.setText(strikeRate);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.scoreboard_player_item_layout, parent, false);

        BattingViewHolder battingViewHolder = new BattingViewHolder(view);

        battingViewHolder.avatarView = (ImageView) view.findViewById(ViewIds.img_profileavatar);
        battingViewHolder.nameView = (TextView) view.findViewById(ViewIds.txt_playerfullname);
        battingViewHolder.wicketStatusView = (TextView) view.findViewById(ViewIds.txt_playerwicketstatus);
        battingViewHolder.runsView = (TextView) view.findViewById(ViewIds.lbl_runs_value);
        battingViewHolder.ballsView = (TextView) view.findViewById(ViewIds.lbl_balls_value);
        battingViewHolder.foursView = (TextView) view.findViewById(ViewIds.lbl_fours_value);
        battingViewHolder.sixesView = (TextView) view.findViewById(ViewIds.lbl_sixes_value);
        battingViewHolder.strikeRateView = (TextView) view.findViewById(ViewIds.lbl_strikerate_value);

        return battingViewHolder;
    }

}
