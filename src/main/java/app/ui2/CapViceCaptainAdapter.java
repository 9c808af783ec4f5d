/*
 * Binds the rows of a captain and vice-captain picker: each row shows a player's photo, name,
 * score and team code, plus a captain button and a vice-captain button. The current choice is not
 * kept here. Each bind reads captainId and viceCaptainId from the hosting
 * SelectCapNdViceCapActivity, so the context must be that activity, and a row's buttons turn red
 * with 2x or 1.5x when the player holds that role. Clicks are handled by CaptainClickListener and
 * ViceCaptainClickListener, which receive the adapter, the holder, the player and the other role's
 * id as read at bind time.
 */
package app.ui2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.compat.ContextColors;
import app.deposit.ImageLoader;
import app.callbacks.ColorIds;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;
import com.wd.games.SelectCapNdViceCapActivity;
import com.wd.games.model.FantasyGetMatchDetailsResponseData;

import java.util.ArrayList;
import java.util.List;

public final class CapViceCaptainAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Compared case-insensitively with each player's team key to choose own-team or other-team
     * styling; null makes every player count as the other team.
     */
    public final String teamKey;
    /**
     * Elements are cast to FantasyPlayer when a row is bound.
     */
    public final List players;

    public CapViceCaptainAdapter(Context ctx, String teamKey, ArrayList players) {
        new ArrayList();
        this.context = ctx;
        this.players = players;
        this.teamKey = teamKey;
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PlayerImageViewHolder pvh = (PlayerImageViewHolder) viewHolder;
        FantasyGetMatchDetailsResponseData.FantasyPlayer player =
                (FantasyGetMatchDetailsResponseData.FantasyPlayer) players.get(position);

        // A null teamKey or a different team key gives the other-team icon and a teal tint on the
        // team code label; a matching key gives the own-team icon and a purple tint.
        if (teamKey == null || !teamKey.equalsIgnoreCase(player.getmTeamKey())) {
            ImageLoader.loadOtherTeamPlayerIcon(context, pvh.photo, player.getmIconUrl());
            ColorStateList tintOther = ContextColors.getColorStateList(context, ColorIds.teal);
            pvh.pointsText.setBackgroundTintList(tintOther);
        } else {
            ImageLoader.loadOwnTeamPlayerIcon(context, pvh.photo, player.getmIconUrl());
            ColorStateList tintOwn = ContextColors.getColorStateList(context, ColorIds.purple);
            pvh.pointsText.setBackgroundTintList(tintOwn);
        }

        pvh.nameText.setText(player.getmFullName());
        // Concatenating with an empty string turns the score into text for the view.
        String score = "" + player.getmScore();
        pvh.teamText.setText(score);
        String teamCode = player.getPlayerTeamShortCode();
        pvh.pointsText.setText(teamCode);

        // The cast throws a ClassCastException unless the adapter was created with a
        // SelectCapNdViceCapActivity as its context.
        SelectCapNdViceCapActivity activity = (SelectCapNdViceCapActivity) context;
        int captainId = activity.captainId;
        int viceCaptainId = activity.viceCaptainId;

        // An id of 0 means no captain has been chosen, so it never matches a player, even a player
        // whose id is 0.
        if (captainId != 0 && captainId == player.getmId()) {
            ColorStateList bg2xRed = ContextColors.getColorStateList(context, ColorIds.red_E6214E);
            pvh.roleText.setBackgroundTintList(bg2xRed);
            pvh.roleText.setTextColor(context.getResources().getColor(ColorIds.white));
            pvh.roleText.setText("2x");
        } else {
            ColorStateList bgNormal = ContextColors.getColorStateList(context, ColorIds.bg_circle_grey);
            pvh.roleText.setBackgroundTintList(bgNormal);
            pvh.roleText.setTextColor(context.getResources().getColor(ColorIds.black));
            pvh.roleText.setText("C");
        }

        if (viceCaptainId != 0 && viceCaptainId == player.getmId()) {
            ColorStateList bg15xRed = ContextColors.getColorStateList(context, ColorIds.red_E6214E);
            pvh.creditText.setBackgroundTintList(bg15xRed);
            pvh.creditText.setTextColor(context.getResources().getColor(ColorIds.white));
            pvh.creditText.setText("1.5x");
        } else {
            ColorStateList bgNormal2 = ContextColors.getColorStateList(context, ColorIds.bg_circle_grey);
            pvh.creditText.setBackgroundTintList(bgNormal2);
            pvh.creditText.setTextColor(context.getResources().getColor(ColorIds.black));
            pvh.creditText.setText("VC");
        }

        // The captain listener gets the vice-captain id and the vice-captain listener gets the
        // captain id, both as they stood during this bind. The ints are copies, so these arguments
        // do not follow later changes to the activity's fields.
        pvh.roleText.setOnClickListener(new CaptainClickListener(this, viceCaptainId, player, pvh));
        pvh.creditText.setOnClickListener(new ViceCaptainClickListener(this, captainId, player, pvh));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View view = LayoutInflater.from(recyclerView.getContext())
                .inflate(LayoutIds.select_capvicecap_item_layout, recyclerView, false);
        PlayerImageViewHolder viewHolder = new PlayerImageViewHolder(view);
        viewHolder.roleText = (TextView) view.findViewById(ViewIds.btn_select_captain);
        viewHolder.creditText = (TextView) view.findViewById(ViewIds.btn_select_vicecaptain);
        viewHolder.photo = (ImageView) view.findViewById(ViewIds.img_profileavatar);
        viewHolder.nameText = (TextView) view.findViewById(ViewIds.txt_playerfullname);
        viewHolder.teamText = (TextView) view.findViewById(ViewIds.txt_player_points_value);
        viewHolder.pointsText = (TextView) view.findViewById(ViewIds.txt_playername);
        return viewHolder;
    }
}
