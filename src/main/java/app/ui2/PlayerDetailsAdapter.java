/*
 * Binds rows of player details: each row shows the icon, full name, team short code, short role
 * name and player points, and each row container gets a PlayerDetailsClickListener for its player.
 * The icon style depends on teamKey: players whose team key matches it get the own-team icon, and
 * others get the other-team icon. The fields are public and no constructor here sets them, so the
 * caller must assign context and players before the list binds.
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

import app.deposit.ImageLoader;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;
import com.wd.games.model.FantasyGetMatchDetailsResponseData;

import java.util.List;

public final class PlayerDetailsAdapter extends RecyclerView.Adapter {

    public Context context;
    public List players;
    public MatchDetailsHost callback;
    /**
     * When null at bind time, it takes the team key of the first player bound, and that team
     * counts as the own team for the rest of the adapter's life. With a null start, the own team
     * therefore depends on which row binds first.
     */
    public String teamKey;

    @Override
    public int getItemCount() {
        return players.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ContestViewHolder holder = (ContestViewHolder) viewHolder;
        FantasyGetMatchDetailsResponseData.FantasyPlayer player =
                (FantasyGetMatchDetailsResponseData.FantasyPlayer) players.get(position);

        // Auto-detect own team on first bind
        if (teamKey == null) {
            teamKey = player.getmTeamKey();

        }

        // Load team-specific icon
        if (teamKey != null && teamKey.equalsIgnoreCase(player.getmTeamKey())) {
            ImageLoader.loadOwnTeamPlayerIcon(context, holder.iconImage, player.getmIconUrl());
        } else {
            ImageLoader.loadOtherTeamPlayerIcon(context, holder.iconImage, player.getmIconUrl());
        }

        holder.titleText.setText(player.getmFullName());
        String teamCode = player.getPlayerTeamShortCode();
        holder.subtitleText.setText(teamCode);
        // The role code is passed back into the player's own getShortRoleName to get the label
        // shown.
        String roleShort = player.getShortRoleName(player.getmSeasonalRole());
        holder.rankText.setText(roleShort);
        String pointsStr = String.valueOf(player.getmPlayerPoints());
        holder.pointsText.setText(pointsStr);

        holder.container.setOnClickListener(new PlayerDetailsClickListener(this, player));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View view = LayoutInflater.from(recyclerView.getContext())
                .inflate(LayoutIds.player_details_item_layout, recyclerView, false);
        ContestViewHolder viewHolder = new ContestViewHolder(view);
        viewHolder.container = (ConstraintLayout) view.findViewById(ViewIds.player_layout);
        viewHolder.iconImage = (ImageView) view.findViewById(ViewIds.img_profileavatar);
        viewHolder.titleText = (TextView) view.findViewById(ViewIds.txt_playerfullname);
        viewHolder.subtitleText = (TextView) view.findViewById(ViewIds.txt_team_name);
        viewHolder.rankText = (TextView) view.findViewById(ViewIds.txt_category_name);
        viewHolder.pointsText = (TextView) view.findViewById(ViewIds.txt_points);
        return viewHolder;
    }
}
