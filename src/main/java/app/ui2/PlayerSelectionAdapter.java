/*
 * Lists fantasy players, one row for each FantasyPlayer in the list given at construction. Each
 * bind styles the row by whether the player's team key equals teamKey: own-team players get
 * loadImage and a purple tag, others get loadPlaceholderImage and a teal tag. It also colours the
 * status badge by playing state and shows the add or the remove button according to isSelected.
 * Taps go to a PlayerSelectClickListener built with this adapter and the player.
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

import com.wd.games.model.FantasyGetMatchDetailsResponseData;

import java.util.ArrayList;
import java.util.List;

import app.compat.ContextColors;
import app.deposit.ImageLoader;
import app.callbacks.ColorIds;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

public final class PlayerSelectionAdapter extends RecyclerView.Adapter {
    /**
     * Compared case-insensitively with each player's team key; null gives every row the other-team
     * styling.
     */
    public final String teamKey;
    public final List playerList;
    public final Context context;

    public PlayerSelectionAdapter(Context context, String users, ArrayList arrayList) {
        new ArrayList<>();
        this.context = context;
        // Kept by reference, so changes to the caller's list appear after a notify call.
        this.playerList = arrayList;
        this.teamKey = users;
    }

    @Override
    public final int getItemCount() {
        return playerList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GameCardViewHolder holder = (GameCardViewHolder) viewHolder;
        FantasyGetMatchDetailsResponseData.FantasyPlayer player = (FantasyGetMatchDetailsResponseData.FantasyPlayer) playerList.get(position);

        if (teamKey != null && teamKey.equalsIgnoreCase(player.getmTeamKey())){
            ImageLoader.loadImage(context, holder.arrowIcon, player.getmIconUrl());
            ColorStateList stateList = ContextColors.getColorStateList(context, ColorIds.purple);
            holder.detailText.setBackgroundTintList(stateList);
        }else{
            ImageLoader.loadPlaceholderImage(context, holder.arrowIcon, player.getmIconUrl());
            ColorStateList stateList = ContextColors.getColorStateList(context, ColorIds.teal);
            holder.detailText.setBackgroundTintList(stateList);
        }

        holder.nameText.setText(player.getmFullName());
        // Score and credit value are concatenated onto an empty string, so setText receives their
        // string form rather than a resource id.
        String points = "" + player.getmScore();
        holder.priceText.setText(points);
        String credits = "" + player.getmCreditValue();
        holder.statusText.setText(credits);

        String status = player.getPlayerStatus();
        TextView textView = holder.subtitleText;
        textView.setText(status);
        // The status check is null-safe and ignores case. 'Playing' gets green with white text,
        // 'Not Playing' light red with red text, and null or any other value the border colour
        // with grey text. Every branch sets both tint and text colour, so a recycled row loses the
        // previous player's style.
        if (player.getPlayerStatus() != null && player.getPlayerStatus().equalsIgnoreCase("Playing")) {
            textView.setBackgroundTintList(ContextColors.getColorStateList(context, ColorIds.light_green));
            textView.setTextColor(context.getResources().getColor(ColorIds.white));
        } else if (player.getPlayerStatus() != null && player.getPlayerStatus().equalsIgnoreCase("Not Playing")) {
            textView.setBackgroundTintList(ContextColors.getColorStateList(context, ColorIds.light_red));
            textView.setTextColor(context.getResources().getColor(ColorIds.red_E6214E));
        } else {
            textView.setBackgroundTintList(ContextColors.getColorStateList(context, ColorIds.border_color));
            textView.setTextColor(context.getResources().getColor(ColorIds.txt_626262));
        }
        holder.detailText.setText(player.getPlayerTeamShortCode());
        boolean z = player.isSelected();
        ImageView badge = holder.badgeIcon;
        ImageView icon = holder.gameIcon;
        // A selected player shows the remove button (badgeIcon, btn_remove_player) and hides the
        // add button (gameIcon, btn_addplayer); an unselected player gets the reverse.
        if (z) {
            icon.setVisibility(View.GONE);
            badge.setVisibility(View.VISIBLE);
        } else {
            badge.setVisibility(View.GONE);
            icon.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new PlayerSelectClickListener(this, player));

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Field names differ from what they hold: arrowIcon is the avatar, priceText the points,
        // statusText the credits and detailText the team short-code tag.
        View playerCategory = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.players_item_layout, viewGroup, false);

        GameCardViewHolder layout = new GameCardViewHolder(playerCategory);
        layout.gameIcon = (ImageView) playerCategory.findViewById(ViewIds.btn_addplayer);
        layout.badgeIcon = (ImageView) playerCategory.findViewById(ViewIds.btn_remove_player);
        layout.arrowIcon = (ImageView) playerCategory.findViewById(ViewIds.img_profileavatar);
        layout.nameText = (TextView) playerCategory.findViewById(ViewIds.txt_playerfullname);
        layout.priceText = (TextView) playerCategory.findViewById(ViewIds.txt_player_points_value);
        layout.statusText = (TextView) playerCategory.findViewById(ViewIds.txt_player_credits_value);
        layout.subtitleText = (TextView) playerCategory.findViewById(ViewIds.txt_playerstatus);
        layout.detailText = (TextView) playerCategory.findViewById(ViewIds.txt_playername);


        return layout;

    }
}
